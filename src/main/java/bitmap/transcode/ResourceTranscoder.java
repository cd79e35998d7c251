package bitmap.transcode;

import engine.Resource;

import app.option.Options;

/**
 * Converts a resource holding Z into a new resource holding R.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
