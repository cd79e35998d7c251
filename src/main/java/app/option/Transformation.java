package app.option;

import v3.v_2;

/**
 * An interface for transformations on loaded resources.
 */
public interface Transformation<T> extends Key {
  /**
   * Returns a transformed version of the given resource.
   */
  v_2 transform(com.bumptech.glide.e glide, v_2 resource, int outWidth, int outHeight);
}
