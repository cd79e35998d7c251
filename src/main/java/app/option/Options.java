/*
 * Keeps option-to-value pairs as a Glide cache Key. updateDiskCacheKey walks the map and passes
 * each option's cached key bytes and stored value to that option's updater. get returns the stored
 * value or the option's default, and equality and hashing come from the map.
 */
package app.option;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A set of {@link Option}s and their values.
 */
public final class Options implements Key {
  public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      Option.KeyUpdater updater = key.updater;
      // The key's bytes are encoded once and cached on the option.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(Key.CHARSET);
      }
      updater.update(key.keyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // containsKey is checked first so that an option stored with a null value yields null, not its
    // default.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

  @Override
  public String toString() {
    return "Options{" +
            "values=" + values +
            '}';
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }
}
