/*
 * Keeps registered transcoder entries and answers which result classes a resource class can be
 * turned into for a requested target type. The lookup is synchronized on the registry instance.
 */
package bitmap.transcode;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public final ArrayList entries = new ArrayList<>();

    public TranscoderRegistry() {
    }

    /**
     * When cls already fits targetClass, the result is just targetClass and no entries are
     * scanned. Otherwise each entry whose source accepts cls and whose result fits targetClass
     * adds its result class once, in registration order. Example: Bitmap to byte[] with one
     * (Bitmap, byte[]) entry gives [byte[]]; with no matching entry the list is empty.
     */
    public final synchronized ArrayList getTranscodeClasses(Class cls, Class targetClass) {
        ArrayList arrayList;
        arrayList = new ArrayList<>();
        if (targetClass.isAssignableFrom(cls)) {
            arrayList.add(targetClass);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                TranscoderEntry transcoderEntry = (TranscoderEntry) it.next();
                if (transcoderEntry.sourceClass.isAssignableFrom(cls) && targetClass.isAssignableFrom(transcoderEntry.resultClass) && !arrayList.contains(transcoderEntry.resultClass)) {
                    arrayList.add(transcoderEntry.resultClass);
                }
            }
        }
        return arrayList;
    }

    /**
     * Pairs a transcoder with the classes it converts from and to; lookups match on these class
     * objects.
     */
    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resultClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resultClass = resultClass;
            this.transcoder = transcoder;
        }
    }
}
