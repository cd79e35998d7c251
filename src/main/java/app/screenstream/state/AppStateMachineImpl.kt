/*
 * Owns the capture source and the stream server and keeps them in step with the permission intent.
 * Events arrive through dispatch and change the AppStateHolder, and snapshots of the holder are
 * queued as PublicState. Start either waits for permission or starts capture. A received intent
 * creates a frame source, makes it FrameSource.active and starts an HTTP server on the device's
 * IPv4 addresses. Stop, loss of the projection, revocation, Failed and Shutdown tear capture and
 * server down. An exception thrown while an event is handled becomes a Failed event, which is
 * handled like any other.
 */
package app.screenstream.state

import android.content.Context
import android.content.Intent
import android.os.Build
import app.httpserver.HttpServer
import app.screenstream.capture.FrameSource
import app.screenstream.capture.ProjectionFrameSource
import app.screenstream.capture.StandInFrameSource
import app.screenstream.model.AppError
import app.screenstream.model.ErrorType
import app.screenstream.model.NetInterface
import connectivity.BroadcastHelper
import connectivity.ConnectivityHelper
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Runs the screen stream: events are handled one at a time, in order, on one coroutine. Each
 * change of the public state goes to onEffect, in order, on a coroutine of its own, so the event
 * loop never waits for the service's main thread (which shutdown blocks).
 */
class AppStateMachineImpl(
    context: Context,
    private val serverPort: Int,
    private val onEffect: suspend (AppEventSink.AppState) -> Unit
) : AppEventSink {

    /**
     * Recovery and failure events, handled on the same loop as the public events.
     */
    sealed class Action : AppEventSink.AppEvent() {
        class Reset private constructor() : Action() {
            companion object {
                @JvmField
                val instance = Reset()
            }
        }

        class Failure(@JvmField val source: Source) : Action()

        class Failed(@JvmField val error: AppError) : Action()
    }

    sealed class Source {
        class Named(@JvmField val name: String) : Source()
    }

    private val applicationContext = context.applicationContext
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, the event loop
     * among them.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + ExceptionHandler(this))
    /**
     * UNLIMITED capacity means trySend succeeds while the channel is open. Once Shutdown closes
     * it, trySend fails without throwing and the event is dropped.
     */
    private val events = Channel<AppEventSink.AppEvent>(Channel.UNLIMITED)
    private val effects = Channel<AppEventSink.AppState>(Channel.UNLIMITED)
    private val state = AppStateHolder()

    /**
     * API 24 and later use the connectivity helper, and older devices fall back to broadcasts.
     * Exactly one of the two helpers is non-null.
     */
    private val connectivityHelper: ConnectivityHelper? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ConnectivityHelper.NougatConnectivityHelper(applicationContext) else null
    private val broadcastHelper: BroadcastHelper? =
        if (connectivityHelper == null) BroadcastHelper(applicationContext) else null

    private val loop = scope.launch {
        for (event in events) {
            try {
                handle(event)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception becomes Failed(Unexpected), which stops capture and
                // publishes the error while the loop keeps running.
                onError(this@AppStateMachineImpl, ErrorType.Unexpected.instance)
            }
        }
    }

    init {
        scope.launch { for (effect in effects) onEffect(effect) }
        connectivityHelper?.startListening(scope) { ConnectivityErrorAction(this).invoke() }
        broadcastHelper?.startListening(scope) { BroadcastErrorAction(this).invoke() }
    }

    /**
     * A timestamp above 0 delays the event by that many milliseconds.
     */
    override fun dispatch(event: AppEventSink.AppEvent, timestamp: Long) {
        // For example, dispatch(Stop, 500) sends Stop after half a second from its own coroutine.
        // Events dispatched later with no delay can arrive first, and a delayed event still
        // waiting when Shutdown cancels the scope is never sent.
        if (timestamp > 0) {
            scope.launch {
                delay(timestamp)
                events.send(event)
            }
        } else {
            events.trySend(event)
        }
    }

    /**
     * Queues Shutdown behind the events already waiting and suspends until the loop has handled it
     * and ended.
     */
    suspend fun shutdown() {
        dispatch(AppEventSink.AppEvent.Shutdown.instance, 0L)
        loop.join()
    }

    private suspend fun handle(event: AppEventSink.AppEvent) {
        when (event) {
            is AppEventSink.AppEvent.Start -> {
                // Without a stored intent, the machine can only mark that it is waiting for
                // permission. With one, Start while streaming does nothing.
                val intent = state.projectionIntent
                if (intent == null) {
                    state.isWaitingForPermission = true
                    requestPublicState(this, state)
                } else if (!state.isStreaming) {
                    startProjection(this, state, intent)
                }
            }
            is AppEventSink.AppEvent.IntentReceived -> {
                // Kept so that a later Start can resume capture without asking for permission
                // again.
                state.projectionIntent = event.intent
                state.isWaitingForPermission = false
                startProjection(this, state, event.intent)
            }
            is AppEventSink.AppEvent.Stop, is AppEventSink.AppEvent.ProjectionStopped -> {
                stopProjection()
                requestPublicState(this, state)
            }
            is AppEventSink.AppEvent.PermissionRevoked -> {
                stopProjection()
                // Unlike Stop, this clears the intent, so the next Start asks for permission
                // again.
                state.projectionIntent = null
                requestPublicState(this, state)
            }
            is AppEventSink.AppEvent.Shutdown -> {
                stopProjection()
                connectivityHelper?.stopListening()
                broadcastHelper?.stopListening()
                // Closing events ends the for loop. Cancelling the scope also stops the effect
                // collector, pending delayed dispatches and the server event collectors.
                events.close()
                scope.cancel()
            }
            is Action.Reset -> restartServer(this, state, null)
            is Action.Failure -> if (state.httpServer != null) restartServer(this, state, null)
            is Action.Failed -> {
                stopProjection()
                // The error stays in the state until a server starts again.
                state.appError = event.error
                requestPublicState(this, state)
            }
        }
    }

    /**
     * Releases capture first, then suspends until the server's stop completes. isBusy,
     * netInterfaces and the projection intent are left unchanged.
     */
    private suspend fun stopProjection() {
        state.frameSource?.stop()
        state.frameSource = null
        FrameSource.active = null
        state.isStreaming = false
        state.httpServer?.stop()?.await()
        state.httpServer = null
    }

    /**
     * Takes only interfaces that are up, and only their IPv4 addresses. For example, an up
     * interface with one IPv4 and one IPv6 address yields one NetInterface. The list is read again
     * at each server start.
     */
    private fun netInterfaces(): List<NetInterface> =
        NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp }
            .flatMap { networkInterface ->
                networkInterface.inetAddresses.toList()
                    .filterIsInstance<Inet4Address>()
                    .map { NetInterface(networkInterface.displayName, it) }
            }

    companion object {
        @JvmStatic
        fun onError(machine: AppStateMachineImpl, appError: AppError) {
            machine.dispatch(Action.Failed(appError), 0L)
        }

        @JvmStatic
        suspend fun requestPublicState(machine: AppStateMachineImpl, state: AppStateHolder?) {
            // A null state falls back to the machine's own holder, as in the other helpers.
            val holder = state ?: machine.state
            // The flags are read now, so later changes to the holder do not alter this snapshot.
            machine.effects.trySend(
                AppEventSink.AppState.PublicState(
                    holder.isStreaming, holder.isBusy, holder.isWaitingForPermission, holder.netInterfaces, holder.appError
                )
            )
        }

        /**
         * Starts the stream server on every IPv4 address of the device, feeding it the current
         * frame source; server errors become the machine's error.
         */
        @JvmStatic
        suspend fun startServer(machine: AppStateMachineImpl, state: AppStateHolder?) {
            val holder = state ?: machine.state
            // Without a frame source there is nothing to serve, so no server starts and no state
            // is published.
            val frameSource = holder.frameSource ?: return
            holder.netInterfaces = machine.netInterfaces()
            val server = HttpServer(machine.applicationContext, machine.serverPort, machine.scope, frameSource.frames)
            holder.httpServer = server
            holder.appError = null
            // Server events are collected on the machine's scope, so the collection ends at
            // Shutdown.
            server.eventFlow
                .onEach { if (it is HttpServer.ServerEvent.ErrorEvent) OnErrorFunction(machine).invoke(it.error) }
                .launchIn(machine.scope)
            server.start(holder.netInterfaces)
            requestPublicState(machine, holder)
        }

        @JvmStatic
        suspend fun startProjection(machine: AppStateMachineImpl, state: AppStateHolder?, intent: Intent?) {
            val holder = state ?: machine.state
            val projectionIntent = intent ?: holder.projectionIntent ?: return
            holder.isBusy = true
            val projection = FrameSource.projectionOf(machine.applicationContext, projectionIntent)
            // When no projection is granted, a StandInFrameSource is used, and streaming is still
            // marked as started.
            val frameSource =
                if (projection != null) ProjectionFrameSource(machine.applicationContext, projection, ProjectionCallback(machine))
                else StandInFrameSource(machine.applicationContext)
            frameSource.start()
            holder.frameSource = frameSource
            FrameSource.active = frameSource
            holder.isStreaming = true
            holder.isBusy = false
            // Any running server is stopped and awaited before a new one is built on the new frame
            // flow.
            holder.httpServer?.stop()?.await()
            startServer(machine, holder)
        }

        @JvmStatic
        suspend fun restartServer(machine: AppStateMachineImpl, state: AppStateHolder?, error: AppError?) {
            val holder = state ?: machine.state
            // Waits for the old server to stop before a new one is started on the same port.
            holder.httpServer?.stop()?.await()
            holder.httpServer = null
            // A null error keeps the current one. startServer clears appError whenever it creates
            // a server, so an error passed here lasts only when no frame source exists.
            if (error != null) holder.appError = error
            startServer(machine, holder)
        }
    }
}
