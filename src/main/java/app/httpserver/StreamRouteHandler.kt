/*
 * Streams a shared sequence of frames to one HTTP client as a single long response and records
 * per-client state in a shared registry. The handler derives a numeric client id from the remote
 * address and hands it, with the frame flow and framing bytes, to a write-channel body. When
 * writing starts, the body registers the client and sends the header and the last stored JPEG.
 * After that it writes each new frame and adds its byte count to the registry.
 */
package app.httpserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respond
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteWriteChannel
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class StreamRouteHandler(
  private val cache: ClientRegistry,
  private val contentType: ContentType,
  private val frames: Flow<ByteArray>,
  private val headerBytes: ByteArray,
  private val lastJpeg: AtomicReference<ByteArray>,
  private val boundaryBytes: ByteArray,
  private val endBytes: ByteArray,
) : suspend (PipelineContext<Unit, ApplicationCall>, Unit) -> Unit {
  override suspend fun invoke(call: PipelineContext<Unit, ApplicationCall>, subject: Unit) {
    val remoteAddress = call.context.request.remoteAddressOf()
    val fallbackHost = call.context.request.local.remoteHost
    // Client id: content hash of address bytes plus port, or the host's hash if there is no address
    val networkId = remoteAddress
      ?.let { it.address?.address?.plus(ByteBuffer.allocate(4).putInt(it.port).array()) }
      ?.contentHashCode()
      ?.toLong()
      ?: fallbackHost.hashCode().toLong()
    call.context.respond(
      StreamContent(
        contentType = contentType,
        frames = frames,
        cache = cache,
        networkId = networkId,
        remoteAddress = remoteAddress,
        fallbackHost = fallbackHost,
        headerBytes = headerBytes,
        lastJpeg = lastJpeg,
        boundaryBytes = boundaryBytes,
        endBytes = endBytes,
      ),
    )
  }

  private class StreamContent(
    override val contentType: ContentType,
    private val frames: Flow<ByteArray>,
    private val cache: ClientRegistry,
    private val networkId: Long,
    private val remoteAddress: InetSocketAddress?,
    private val fallbackHost: String,
    private val headerBytes: ByteArray,
    private val lastJpeg: AtomicReference<ByteArray>,
    private val boundaryBytes: ByteArray,
    private val endBytes: ByteArray,
  ) : OutgoingContent.WriteChannelContent() {
    override val status: HttpStatusCode = HttpStatusCode.OK

    override suspend fun writeTo(channel: ByteWriteChannel) {
      val frameCounter = AtomicLong(0L)
      val sentFrameCounter = AtomicLong(0L)

      frames
        .onStart {
          // An entry already held under this id is kept rather than replaced, so flags such as
          // isBlocked carry over to a reconnecting client.
          if (cache.clients[networkId] == null)
            cache.clients[networkId] = ClientRegistry.ConnectedClient(networkId, remoteAddress, fallbackHost)
          channel.writeFully(headerBytes, 0, headerBytes.size)
          // The stored last frame goes out before any new emission, so the client has an image at
          // once.
          cache.addSentBytes(
            writeFrame(
              channel = channel,
              frame = lastJpeg.get(),
              boundary = boundaryBytes,
              end = endBytes,
              header = headerBytes,
            ),
            networkId,
          )
        }
        .onCompletion {
          // Mark the client as disconnected; unless it is blocked, hold it for 5 more seconds
          cache.clients[networkId]?.let {
            synchronized(it) {
              it.isDisconnected = true
              if (!it.isBlocked) it.holdUntil = System.currentTimeMillis() + 5000
            }
          }
        }
        .map { frame -> Pair(frameCounter.incrementAndGet(), frame) }
        .conflate()
        .onEach { (frameCount, frame) ->
          // Frames dropped by conflation show up as a gap between emitted and sent counts
          if (frameCount - sentFrameCounter.incrementAndGet() >= 5) {
            sentFrameCounter.set(frameCount)
            cache.clients[networkId]?.let { synchronized(it) { it.isSlowConnection = true } }
          }
          cache.addSentBytes(
            writeFrame(
              channel = channel,
              frame = frame,
              boundary = boundaryBytes,
              end = endBytes,
              header = headerBytes,
            ),
            networkId,
          )
        }
        .catch { /* Do nothing */ }
        .collect()
    }
  }
}
