/*
 * Stores class-to-encoder pairs in a list and looks up an encoder by class under the instance
 * lock.
 */
package registry;

import java.util.ArrayList;
import com.bumptech.glide.load.Encoder;


final public class EncoderRegistry {
    public final ArrayList entries = new ArrayList();

    public static final class Entry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public Entry(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }

    /**
     * The first match in list order wins. An entry fits when its type is the requested class or a
     * supertype, so an earlier Object entry beats a later exact one. Returns null if none fit.
     */
    public synchronized <Z> Encoder<Z> findEncoder(Class<Z> type) {
        int size = this.entries.size();

        for (int i = 0; i < size; ++i) {
            Entry entry = (Entry) this.entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.encoder;
            }
        }

        return null;
    }
}
