/*
 * Supplies screen frames as bitmaps through a StateFlow. The base class takes the capture size
 * from the display metrics and seeds the flow with a blank bitmap of that size, so collectors
 * start with a frame. ProjectionFrameSource mirrors the screen through a virtual display into an
 * ImageReader and publishes each new image, cropped when its rows are padded. The companion holds
 * the source that is active and turns a permission result into a MediaProjection.
 */
package app.screenstream.capture

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Feeds screen frames into [frames] from start() until stop().
 */
abstract class FrameSource(context: Context) {
    /**
     * Kept at 1 or more so that createBitmap, which rejects a zero size, never receives one.
     */
    protected val width = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
    protected val height = context.resources.displayMetrics.heightPixels.coerceAtLeast(1)
    protected val density = context.resources.displayMetrics.densityDpi

    val frames = MutableStateFlow(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))

    abstract fun start()
    abstract fun stop()

    companion object {
        /** The source that is capturing now, read by the Roku mirror timer; null while none is. */
        @JvmStatic
        @Volatile
        var active: FrameSource? = null

        /**
         * The MediaProjection granted by the permission result in [intent]; null when the device
         * gives none.
         */
        fun projectionOf(context: Context, intent: Intent): MediaProjection? =
            try {
                (context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                    .getMediaProjection(android.app.Activity.RESULT_OK, intent)
            } catch (e: Exception) {
                // Any exception from the service lookup or from getMediaProjection becomes null,
                // and the caller picks another source.
                null
            }
    }
}

/**
 * Screen capture: a virtual display of the screen drawn into an ImageReader.
 */
class ProjectionFrameSource(
    context: Context,
    private val projection: MediaProjection,
    private val callback: MediaProjection.Callback
) : FrameSource(context) {
    private val handler = Handler(Looper.getMainLooper())
    private var imageReader: ImageReader? = null
    private var virtualDisplay: VirtualDisplay? = null

    @SuppressLint("WrongConstant")
    override fun start() {
        // Two buffered images let one be read while the next is drawn. acquireLatestImage drops
        // older ones, so frames do not pile up.
        val reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2)
        reader.setOnImageAvailableListener({
            val image = it.acquireLatestImage() ?: return@setOnImageAvailableListener
            val plane = image.planes[0]
            // Rows can carry padding. rowStride is in bytes, so dividing it by the 4-byte pixel
            // stride gives the padded width in pixels. For example, a 1080-pixel screen with a
            // 4352-byte stride gives 1088.
            val rowWidth = plane.rowStride / plane.pixelStride
            val bitmap = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(plane.buffer)
            // The bitmap already holds its own copy of the pixels, so closing here frees the
            // reader slot for the next image.
            image.close()
            // Cropping to the real width drops the padding columns; for example, 1088 becomes
            // 1080. Unpadded bitmaps are published as they are.
            frames.value = if (rowWidth == width) bitmap else Bitmap.createBitmap(bitmap, 0, 0, width, height)
        }, handler)
        imageReader = reader
        // Registered before the virtual display is created, and on the same main-thread handler as
        // the image listener.
        projection.registerCallback(callback, handler)
        virtualDisplay = projection.createVirtualDisplay(
            "ScreenStream", width, height, density,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
        )
    }

    /**
     * Releases what start created, then ends the projection itself, not just this capture. Before
     * start, the display and reader are null and are skipped.
     */
    override fun stop() {
        projection.unregisterCallback(callback)
        virtualDisplay?.release()
        imageReader?.close()
        projection.stop()
    }
}
