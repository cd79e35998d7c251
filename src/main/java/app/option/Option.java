package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A named argument whose key and value can be written into a {@link Key}'s digest.
 *
 * @param <T> The type of the option's value.
 */
public final class Option<T> {
  public final T value;
  public final String key;
  public final KeyUpdater<T> updater;
  public volatile byte[] keyBytes;

  /**
   * Returns a new Option for the given key with the given default value.
   *
   * @param value The default value of the option.
   * @param key   The key that is unique to the option.
   */
  public static Option of(Object value, String key) {
    return new Option<>(key, value, emptyUpdater);
  }

  public static final KeyUpdater<Object> emptyUpdater = new KeyUpdater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Leaves the digest unchanged.
    }
  };

  public Option(String key, T value, KeyUpdater<T> updater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  @Override
  public String toString() {
    return "Option{"
            + "key='"
            + key
            + '\''
            + '}';
  }

  /**
   * Equals two Option objects based on their keys (not their values).
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      //noinspection unchecked
      Option<Object> other = (Option<Object>) o;
      return key.equals(other.key);
    }
    return false;
  }

  /**
   * Returns a hash code based on the Option's key.
   */
  @Override
  public int hashCode() {
    return key.hashCode();
  }

  /**
   * Writes an option's key and value into a message digest.
   *
   * @param <T> The type of the object to update the key with.
   */
  public interface KeyUpdater<T> {
    /**
     * Optionally update the given digest.
     *
     * @param keyBytes the option's key encoded with {@link Key#CHARSET}
     * @param value    value sent in the key
     */
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
