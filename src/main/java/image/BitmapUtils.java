package image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for the photos cast to the TV.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Returns a mirrored copy: left-right when horizontal, top-bottom when vertical. */
    public static Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1.0f : 1.0f, vertical ? -1.0f : 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
