package app.screenstream.state;

import app.screenstream.model.AppError;

/**
 * Bound reference to the machine's onError, taking one argument.
 */
public final class OnErrorFunction extends fb.h_2 implements eb.l_2 {
    public OnErrorFunction(AppStateMachineImpl stateMachine) {
        super(1, stateMachine, AppStateMachineImpl.class, "onError", "onError(Levolly/module/screenstream/data/model/AppError;)V");
    }

    @Override
    public final Object invoke(Object p0) {
        // Any argument that is not an AppError throws ClassCastException. A null one is rejected
        // next.
        AppError appError = (AppError) p0;
        fb.i_2.f(appError, "p0");
        AppStateMachineImpl.onError((AppStateMachineImpl) this.receiver, appError);

        return ta.n_2.a;
    }
}
