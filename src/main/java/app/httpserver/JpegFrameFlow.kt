/*
 * Turns each bitmap from the source into JPEG bytes at quality 60 as the flow is collected. One
 * buffer is reused for every frame, so two collectors must not run at once.
 */
package app.httpserver

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class JpegFrameFlow(
    private val source: Flow<Bitmap>,
    private val buffer: ByteArrayOutputStream
) : Flow<ByteArray> {

    override suspend fun collect(collector: FlowCollector<ByteArray>) {
        source.collect { frame ->
            buffer.reset()
            frame.compress(Bitmap.CompressFormat.JPEG, 60, buffer)
            // toByteArray copies the buffer, so the emitted array stays intact after the next
            // reset.
            collector.emit(buffer.toByteArray())
        }
    }
}
