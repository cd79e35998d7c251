/*
 * Turns a decoded Bitmap resource into a byte-array resource holding JPEG data at quality 100, for
 * pipelines that want encoded bytes rather than a bitmap.
 */
package bitmap.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;



import app.option.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;

public final class BitmapJpegTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    public BitmapJpegTranscoder() {
    }

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes into memory; the options argument is not consulted.
        resource.get().compress(this.compressFormat, this.quality, byteArrayOutputStream);
        // The source resource is released once it is encoded, so callers must not use it after
        // transcode returns.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
