package app.screenstream.state;

import app.screenstream.model.ErrorType;

import vd.c0;

/**
 * Coroutine exception handler. Any uncaught exception becomes ErrorType.Unexpected.
 */
public final class ExceptionHandler extends xa.a_2 implements c0 {
    public final AppStateMachineImpl stateMachine;

    public ExceptionHandler(AppStateMachineImpl stateMachine) {
        super(c0.a_2.a);
        this.stateMachine = stateMachine;
    }

    @Override
    public final void R(xa.f_2 context, Throwable exception) {
        // Neither the exception nor its type is passed on.
        AppStateMachineImpl.onError(this.stateMachine, ErrorType.Unexpected.instance);
    }
}
