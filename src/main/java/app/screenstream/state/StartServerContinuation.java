/*
 * Continuation object for AppStateMachineImpl.startServer. It carries a machine reference, a state
 * holder, the resume value and a label, and re-enters startServer with itself when the coroutine
 * continues.
 */
package app.screenstream.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "solmenia.module.screenstream.data.state.AppStateMachineImpl", f = "AppStateMachineImpl.kt", l = {233}, m = "startServer")
public final class StartServerContinuation extends ContinuationImpl {
    public AppStateMachineImpl machine;
    public AppStateHolder state;
    public Object result;
    public int label;
    public final AppStateMachineImpl stateMachine;

    public StartServerContinuation(AppStateMachineImpl stateMachine, Continuation<? super StartServerContinuation> completion) {
        super((Continuation) completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting label's sign bit with Integer.MIN_VALUE keeps its other bits. startServer then
        // gets null for its middle argument and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return AppStateMachineImpl.startServer(this.stateMachine, null, this);
    }
}
