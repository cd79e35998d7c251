/*
 * Continuation object for AppStateMachineImpl.requestPublicState. It holds a state holder, the
 * value it was resumed with and an int label, and re-enters that method when resumed.
 */
package app.screenstream.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "solmenia.module.screenstream.data.state.AppStateMachineImpl", f = "AppStateMachineImpl.kt", l = {332}, m = "requestPublicState")
public final class RequestPublicStateContinuation extends ContinuationImpl {
    public AppStateHolder state;
    public Object result;
    public int label;
    public final AppStateMachineImpl stateMachine;

    public RequestPublicStateContinuation(AppStateMachineImpl stateMachine, Continuation<? super RequestPublicStateContinuation> completion) {
        super((Continuation) completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were. requestPublicState is then called again with null for its other argument and
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return AppStateMachineImpl.requestPublicState(this.stateMachine, null, this);
    }
}
