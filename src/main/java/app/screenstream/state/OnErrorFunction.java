/*
 * A function reference of arity 1 to onError(AppError), bound to one AppStateMachineImpl as its
 * receiver. invoke casts its argument to AppError, so any other type throws ClassCastException. It
 * then rejects null, calls the static onError with the bound receiver and returns Unit.
 */
package app.screenstream.state;

import app.screenstream.model.AppError;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class OnErrorFunction extends FunctionReferenceImpl implements Function1 {
    public OnErrorFunction(AppStateMachineImpl stateMachine) {
        super(1, stateMachine, AppStateMachineImpl.class, "onError", "onError(Lapp/screenstream/model/AppError;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        AppError appError = (AppError) p0;
        Intrinsics.checkNotNullParameter(appError, "p0");
        AppStateMachineImpl.onError((AppStateMachineImpl) this.receiver, appError);

        return Unit.INSTANCE;
    }
}
