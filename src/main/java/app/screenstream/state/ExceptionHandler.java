/*
 * A coroutine context element registered under CoroutineExceptionHandler.Key, so a coroutine whose
 * context includes it hands its uncaught exceptions here. Every exception, whatever its type, is
 * reported through AppStateMachineImpl.onError as ErrorType.Unexpected.
 */
package app.screenstream.state;

import app.screenstream.model.ErrorType;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;


public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AppStateMachineImpl stateMachine;

    public ExceptionHandler(AppStateMachineImpl stateMachine) {
        super(CoroutineExceptionHandler.Key);
        this.stateMachine = stateMachine;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        AppStateMachineImpl.onError(this.stateMachine, ErrorType.Unexpected.instance);
    }
}
