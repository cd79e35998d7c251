/*
 * Serves one JPEG image: each request gets whatever byte array the shared reference holds when the
 * call runs.
 */
package app.httpserver

import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondBytes
import io.ktor.util.pipeline.PipelineContext
import java.util.concurrent.atomic.AtomicReference

internal class JpegFallbackRoute(
  private val cache: ClientRegistry,
  private val lastJpeg: AtomicReference<ByteArray>,
) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {
  override suspend fun invoke(call: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
    val remoteAddress = call.context.request.remoteAddressOf()
    val fallbackHost = call.context.request.local.remoteHost

    // The reference is read once per request, so a later swap affects only later requests.
    call.context.respondBytes(lastJpeg.get(), ContentType.Image.JPEG)
  }
}
