/*
 * Applies one captured AppEventSink.AppState to an AppService. A public state is copied onto the
 * service's stop flag, republished as a ServiceState.ActiveState on effectFlow, and shown as a
 * foreground notification; a notification is also cleared when an error goes away. create copies
 * the captured service and state into a fresh instance, and invoke runs that copy's invokeSuspend
 * at once, so the body has no suspension point.
 */
package solmenia.app.tvremote.services;



import app.screenstream.model.AppError;

import notification.Notifier;

import app.screenstream.state.AppEventSink;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;





@DebugMetadata(c = "solmenia.app.tvremote.services.AppService$onEffect$2", f = "AppService.kt", l = {}, m = "invokeSuspend")
public final class AppServiceOnEffectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppEventSink.AppState state;
    public final AppService service;

    public AppServiceOnEffectContinuation(AppService appService, AppEventSink.AppState appState, Continuation continuation) {
        super(2, continuation);
        this.state = appState;
        this.service = appService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, so the body runs only on a normal start.
        ResultKt.throwOnFailure(obj);
        AppEventSink.AppState appState = this.state;
        // Only states that are PublicState and not Idle are handled; any other state returns Unit
        // with no side effects.
        if (!(appState instanceof AppEventSink.AppState.Idle) && appState instanceof AppEventSink.AppState.PublicState) {
            // The stop flag mirrors isStreaming, so it is true exactly while the reported state is
            // streaming.
            this.service.stopRequested.set(((AppEventSink.AppState.PublicState) appState).isStreaming);
            // The constructor's third argument takes isWaitingForPermission and stores it as
            // waitingForCastPermission; the argument order must match ActiveState's constructor.
            this.service.effectFlow.tryEmit(new ServiceState.ActiveState(((AppEventSink.AppState.PublicState) this.state).isStreaming, ((AppEventSink.AppState.PublicState) this.state).isBusy, ((AppEventSink.AppState.PublicState) this.state).isWaitingForPermission, ((AppEventSink.AppState.PublicState) this.state).netInterfaces, ((AppEventSink.AppState.PublicState) this.state).appError));
            Notifier notifier = this.service.notifier;
            AppService appService = this.service;
            // Mode 2 is passed while streaming and 1 otherwise.
            int mode = 1;
            if (((AppEventSink.AppState.PublicState) this.state).isStreaming) {
                mode = 2;
            }
            notifier.showForeground(appService, mode);
            AppError serverError = ((AppEventSink.AppState.PublicState) this.state).appError;
            // getAndSet stores the new error and returns the previous one atomically. Notification
            // 50 is cancelled only when the error changes to null: old E and new null cancels,
            // while old null and new null, or old null and new E, do not.
            if (!Intrinsics.areEqual(this.service.currentState.getAndSet(serverError), serverError) && serverError == null) {
                this.service.notifier.manager.cancel(50);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AppEventSink.AppState appState = this.state;
        // obj is ignored; the copy keeps the same service and state and only takes the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new AppServiceOnEffectContinuation(this.service, appState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a new instance through create and runs it with Unit, so this
        // instance's fields are never reused across calls.
        return ((AppServiceOnEffectContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
