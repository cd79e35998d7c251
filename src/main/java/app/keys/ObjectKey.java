/*
 * Wraps any non-null object as a Glide cache Key. Equality and hashing follow the wrapped object,
 * and the disk-cache digest is the bytes of its toString() in Key.CHARSET.
 */
package app.keys;



import java.security.MessageDigest;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;


public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with equal toString() output give the same disk digest, even when equals()
        // says they differ.
        messageDigest.update(this.object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ObjectKey)) {
            return false;
        }
        ObjectKey that = (ObjectKey) other;
        return this.object.equals(that.object);
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("ObjectKey{object=").append(this.object).append('}').toString();
    }
}
