package app.option;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;


/**
 * An interface for transformations on loaded resources.
 */
public interface Transformation<T> extends Key {
  /**
   * Returns a transformed version of the given resource.
   */
  Resource transform(GlideContext glide, Resource resource, int outWidth, int outHeight);
}
