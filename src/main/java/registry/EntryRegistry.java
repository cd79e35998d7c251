/*
 * Files transcoder entries into named buckets: keys records bucket names in first-seen order, and
 * entriesByKey maps each name to its list. bucketFor creates a bucket on demand and hands back the
 * stored list for callers to fill. findRegisteredClasses reads the buckets in key order. Both
 * methods lock on the instance.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;


final public class EntryRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    public static final class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<T, R> transcoder;

        public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceTranscoder<T, R> transcoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }

    /**
     * Collects resource classes from entries whose data class is dataClass or a supertype, and
     * whose resource class is resourceClass or a subtype, keeping each class once in first-found
     * order. For example, dataClass FileInputStream with resourceClass Object matches an
     * InputStream-to-Bitmap entry and adds Bitmap once.
     */
    public synchronized ArrayList findRegisteredClasses(Class<?> dataClass, Class<?> resourceClass) {
        ArrayList<Class<?>> result = new ArrayList();
        Iterator keyIterator = this.keys.iterator();

        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            List<Entry<?, ?>> entries = (List) this.entriesByKey.get(key);
            if (entries != null) {
                Iterator entryIterator = entries.iterator();

                while (entryIterator.hasNext()) {
                    Entry<?, ?> entry = (Entry) entryIterator.next();
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                        result.add(entry.resourceClass);
                    }
                }
            }
        }

        return result;
    }

    public synchronized List<Entry<?, ?>> bucketFor(String key) {
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }

        List<Entry<?, ?>> entries = (List) this.entriesByKey.get(key);
        if (entries == null) {
            entries = new ArrayList();
            this.entriesByKey.put(key, entries);
        }

        return entries;
    }

}
