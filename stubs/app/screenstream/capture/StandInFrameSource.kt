// Stand-in for screen capture (MediaProjection, a device that the JVM host lacks): a frame source for the
// mirroring server that draws numbered, timed frames.
package app.screenstream.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * Stands in for screen capture (MediaProjection, a device that the JVM host lacks): ten times a
 * second it draws a frame of screen size showing the frame number and the time.
 */
class StandInFrameSource(context: Context) : FrameSource(context) {
    private var timer: Timer? = null

    override fun start() {
        var frameNumber = 0L
        val paint = Paint().apply { color = Color.WHITE; textSize = 32f }
        timer = fixedRateTimer("StandInFrameSource", true, 0L, 100L) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.DKGRAY)
            canvas.drawText("frame ${++frameNumber} ${System.currentTimeMillis()}", 16f, 48f, paint)
            frames.value = bitmap
        }
    }

    override fun stop() {
        timer?.cancel()
        timer = null
    }
}
