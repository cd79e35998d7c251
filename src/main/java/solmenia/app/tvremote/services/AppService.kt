/*
 * An Android service that turns ServiceAction requests into state-machine events and passes state
 * to bound clients. onCreate sets up the notification and goes foreground, then builds the state
 * machine with the server port and onEffect as its callback. onStartCommand maps each action to an
 * event and dispatches it. ServiceState values reach bound clients through the binder's flow.
 * onDestroy gives the state machine up to 2 s to shut down before it cancels the scope.
 */
package solmenia.app.tvremote.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import app.screenstream.model.AppError
import app.screenstream.model.Crash
import app.screenstream.state.AppEventSink
import solmenia.android.tv.remote.R
import solmenia.app.tvremote.application.RemoteApplication
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.ContinuationInterceptor
import notification.Notifier
import notification.ServiceAction
import app.screenstream.state.AppEventSink.AppEvent
import app.screenstream.state.AppStateMachineImpl
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class AppService : Service() {

    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * One extra slot with DROP_OLDEST means tryEmit never fails or suspends. A slow collector sees
     * only the newest state, and an emission with no subscriber is lost.
     */
    @JvmField val effectFlow =
        MutableSharedFlow<ServiceState>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Gives bound clients a read-only view of effectFlow. It is set to null in onDestroy, so
     * onBind returns null after that.
     */
    var binder: LocalBinder? = LocalBinder(effectFlow)
    /**
     * Created in onCreate and cleared in onDestroy. Every dispatch uses ?., so a dispatch does
     * nothing while this is null.
     */
    private var connection: AppStateMachineImpl? = null

    class LocalBinder(
        flow: MutableSharedFlow<ServiceState>
    ) : Binder() {
        val events: SharedFlow<ServiceState> = flow
    }

    override fun onBind(intent: Intent?) = binder
    @JvmField val stopRequested = AtomicBoolean(false)
    @JvmField val currentState = AtomicReference<AppError?>(null)
    @JvmField val notifier = Notifier(RemoteApplication.instance)

    /**
     * SupervisorJob keeps a failed child from cancelling the others. Main.immediate starts a
     * launch at once when already on the main thread. The handler receives exceptions from
     * children launched here.
     */
    private val scope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.Main.immediate +
                CoroutineExceptionHandler { context, ex ->
                    val error = Crash.Uncaught
                    if (currentState.getAndSet(error) != error && error == null) {
                        notifier.manager.cancel(50)
                    }
                })

    override fun onCreate() {
        super.onCreate()
        notifier.createChannel()
        // The channel must exist first. The service goes foreground before the state machine
        // exists, so it is foreground before any command arrives.
        notifier.showForeground(this, 1)
        connection = AppStateMachineImpl(
            this,
            resources.getInteger(R.integer.server_port),
            ::onEffect
        )
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // With no intent or no extra there is nothing to dispatch. START_NOT_STICKY keeps the
        // system from restarting the service with a null intent.
        val action: ServiceAction? = intent?.getParcelableExtra("EXTRA_PARCELABLE")
        action ?: return START_NOT_STICKY

        val event: AppEvent =
            when (action) {
                ServiceAction.Start -> AppEvent.Start.instance
                ServiceAction.StopProjection -> AppEvent.ProjectionStopped.instance
                ServiceAction.Shutdown -> AppEvent.Shutdown.instance

                is ServiceAction.IntentReceived -> {
                    // PermissionRevoked is dispatched right away, before the IntentReceived event
                    // that this branch returns.
                    connection?.dispatch(AppEvent.PermissionRevoked.instance, 0L)
                    AppEvent.IntentReceived(action.intent)
                }

                ServiceAction.RevokePermission -> AppEvent.PermissionRevoked.instance

                ServiceAction.StopAndRevoke -> {
                    // Stop is dispatched first, then PermissionRevoked becomes the event
                    // dispatched at the end.
                    connection?.dispatch(AppEvent.Stop.instance, 0L)
                    AppEvent.PermissionRevoked.instance
                }

                ServiceAction.StartDelayed -> {
                    // Passes 4500 instead of 0 and returns at once, so neither the broadcast below
                    // nor the final dispatch runs.
                    connection?.dispatch(AppEvent.Start.instance, 4500L)
                    return START_NOT_STICKY
                }
                ServiceAction.Exit ->  {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                        sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                    }
                    // Exit bypasses the state machine. It clears the notification, sends
                    // ServiceState.Exit to bound clients and stops the service.
                    notifier.manager.cancel(50)
                    stopForeground(true)
                    effectFlow.tryEmit(ServiceState.Exit.INSTANCE)
                    stopSelf()
                    return START_NOT_STICKY
                }
                else -> return START_NOT_STICKY
            }

        // Only Start, ProjectionStopped and Shutdown close system dialogs, and only on API R or
        // lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            when (event) {
                AppEvent.Start.instance,
                AppEvent.ProjectionStopped.instance,
                AppEvent.Shutdown.instance -> sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
                else -> Unit
            }

        }

        if (event == AppEvent.Shutdown.instance) {
            notifier.manager.cancel(50)
        }

        connection?.dispatch(event, 0L)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Runs in the scope's job on this thread's event loop and blocks for up to 2 s. The scope is cancelled only
        // afterwards, because shutdown needs it.
        runBlocking(scope.coroutineContext.minusKey(ContinuationInterceptor)) { withTimeoutOrNull(2000L) { connection?.shutdown() } }
        connection = null
        scope.cancel(CancellationException("AppService.destroy"))
        stopForeground(true)
        binder = null
        super.onDestroy()
    }

    /**
     * join suspends the caller until handleEffect finishes. An exception in the child goes to the
     * scope's handler, and join does not rethrow it.
     */
    private suspend fun onEffect(effect: AppEventSink.AppState) {
        scope
            .launch { handleEffect(this@AppService, effect) }
            .join()
    }
}

private fun CoroutineScope.handleEffect(service: AppService, effect: AppEventSink.AppState) {
    AppServiceOnEffectContinuation(service, effect, null).invoke(this, null)
}
