/*
 * Runs an embedded Ktor CIO server that serves frames from the injected StateFlow as JPEG images
 * and reports its state on eventFlow. start compresses each frame in a job on scope, keeps the
 * newest JPEG and broadcasts every JPEG on a shared flow, then hands both to the environment setup
 * that builds the routes. stop shuts the engine and cancels that job. While an engine is stopping,
 * stopSignal holds the deferred that stop returned; with no engine running, the deferred is
 * completed at once. sendEvent emits from a new coroutine, so callers never suspend.
 */
package app.httpserver

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.screenstream.model.AppError
import app.screenstream.model.BandwidthSample
import app.screenstream.model.ClientInfo
import app.screenstream.model.NetInterface
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.applicationEngineEnvironment
import io.ktor.server.engine.embeddedServer
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus

class HttpServer internal constructor(
    applicationContext: Context,
    @JvmField val port: Int,
    private val scope: CoroutineScope,
    private val frames: StateFlow<Bitmap>,  // injected source of frames
) {

    @JvmField var server: ApplicationEngine? = null
    /**
     * With no replay, events emitted while nobody collects are lost; the 64 extra slots absorb
     * bursts for slow collectors.
     */
    private val eventChannel = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 64)
    val eventFlow = eventChannel.asSharedFlow()

    @JvmField val capturer = IndexHtmlLoader(applicationContext)

    @JvmField val clients = ClientRegistry(ServerSetupAction(this))

    @JvmField val stopSignal = AtomicReference<CompletableDeferred<Unit>?>(null)

    fun sendEvent(event: ServerEvent) {
        scope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * server is cleared before returning, so a second call finds null and gets an already
     * completed deferred.
     */
    fun stop(): CompletableDeferred<Unit> {
        val stopped = CompletableDeferred<Unit>()
        val server = server
        if (server != null) {
            stopSignal.set(stopped)
            // A zero grace period and a zero timeout ask the engine to stop at once.
            server.stop(0L, 0L)
            this.server = null
        } else {
            stopped.complete(Unit)
        }
        // The frame job is cancelled on both paths, so compression stops even when no engine was
        // running.
        frameJob?.cancel()
        return stopped
    }

    private var frameJob: Job? = null

    /**
     * Serves the stream on port at every address given: the page at "/", the MJPEG stream and a
     * single-JPEG fallback. A failure to start is reported on eventFlow.
     */
    fun start(netInterfaces: List<NetInterface>) {
        // With no replay or buffer, emit waits until every current subscriber takes the frame, and
        // a frame emitted with no subscribers is dropped.
        val mjpegSharedFlow = MutableSharedFlow<ByteArray>()
        // Holds an empty array until the first frame has been compressed.
        val lastJpeg = AtomicReference(ByteArray(0))
        capturer.streamAddress = "/stream.mjpeg"
        capturer.jpegFallbackAddress = "/stream.jpeg"
        // Only the first interface's address is given to the page loader; it is null when the list
        // is empty.
        capturer.hostAddress = netInterfaces.firstOrNull()?.address?.hostAddress
        frameJob = scope.launch {
            JpegFrameFlow(frames, ByteArrayOutputStream()).collect { jpeg ->
                lastJpeg.set(jpeg)
                mjpegSharedFlow.emit(jpeg)
            }
        }
        val exceptionHandler = StreamExceptionHandler(this)
        val environment = applicationEngineEnvironment {
            // Adding the handler to the scope's context sends uncaught failures in server
            // coroutines to StreamExceptionHandler.
            EnvironmentAction(scope + exceptionHandler, netInterfaces, this@HttpServer, mjpegSharedFlow, lastJpeg).invoke(this)
        }
        val engine = embeddedServer(CIO, environment) { ServerSettingsInit.INSTANCE.invoke(this) }
        server = engine
        try {
            // false means start returns without blocking; a start failure is passed to the same
            // handler, unwrapping a CancellationException to its cause when it has one.
            engine.start(false)
        } catch (e: Exception) {
            exceptionHandler.handleException(scope.coroutineContext, (e as? CancellationException)?.cause ?: e)
        }
    }

    sealed class ServerEvent {

        abstract class ClientEvent : ServerEvent()

        class ErrorEvent(val error: AppError) : ServerEvent()

        sealed class StatsEvent : ServerEvent() {
            class ClientsUpdated(val clients: List<ClientInfo>) : StatsEvent()
            class BandwidthUpdated(val samples: List<BandwidthSample>) : StatsEvent()
        }

        /**
         * Events print only their simple class name, such as ClientsUpdated, without their
         * payload.
         */
        override fun toString(): String = this::class.java.simpleName
    }
}
