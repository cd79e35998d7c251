/*
 * Converts a resource of type Z into a resource of type R, given the options for the load.
 */
package bitmap.transcode;


import app.option.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
