package app.httpserver

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import model.BandwidthSample
import model.ClientInfo
import model.ServerError
import io.ktor.server.engine.ApplicationEngine

class HttpServer internal constructor(
    applicationContext: Context,
    private val port: Int,
    private val scope: CoroutineScope,
    private val frames: StateFlow<Bitmap>,  // injected source of frames
) {

    private var server: ApplicationEngine? = null
    /**
     * Each emit runs in its own launched coroutine, so sendEvent never blocks its caller. Up to 64
     * events can queue for slow collectors.
     */
    private val eventChannel = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 64)
    val eventFlow = eventChannel.asSharedFlow()

    private val capturer = IndexHtmlLoader(applicationContext)

    private val clients = ClientData { event -> sendEvent(event) }

    private val stopSignal = AtomicReference<CompletableDeferred<Unit>?>(null)

    private fun sendEvent(event: ServerEvent) {
        scope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * With no running engine, the returned deferred is already complete. Otherwise it stays
     * pending in stopSignal after the engine is told to stop.
     */
    fun stop(): CompletableDeferred<Unit> {
        val stopped = CompletableDeferred<Unit>()
        val server = server
        if (server != null) {
            stopSignal.set(stopped)
            server.stop()
            this.server = null
        } else {
            stopped.complete(Unit)
        }
        return stopped
    }

    sealed class ServerEvent {

        abstract class ClientEvent : ServerEvent()

        class ErrorEvent(val error: ServerError) : ServerEvent()

        sealed class StatsEvent : ServerEvent() {
            class ClientsUpdated(val clients: List<ClientInfo>) : StatsEvent()
            class BandwidthUpdated(val samples: List<BandwidthSample>) : StatsEvent()
        }

        /**
         * Events print as their concrete class name, e.g. "ClientsUpdated".
         */
        override fun toString(): String = this::class.java.simpleName
    }
}
