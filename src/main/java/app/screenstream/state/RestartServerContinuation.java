/*
 * Continuation object for AppStateMachineImpl.restartServer. Besides the resume value and the
 * label, it has slots for a machine reference and a state holder, and it calls restartServer again
 * when the coroutine resumes.
 */
package app.screenstream.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "solmenia.module.screenstream.data.state.AppStateMachineImpl", f = "AppStateMachineImpl.kt", l = {301, 306}, m = "restartServer")
public final class RestartServerContinuation extends ContinuationImpl {
    public AppStateMachineImpl machine;
    public AppStateHolder state;
    public Object result;
    public int label;
    public final AppStateMachineImpl stateMachine;

    public RestartServerContinuation(AppStateMachineImpl stateMachine, Continuation<? super RestartServerContinuation> completion) {
        super((Continuation) completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only the sign bit of label is set, and its low bits stay intact. Both leading arguments
        // of restartServer are passed as null, with this object last.
        this.label |= Integer.MIN_VALUE;
        return AppStateMachineImpl.restartServer(this.stateMachine, null, null, this);
    }
}
