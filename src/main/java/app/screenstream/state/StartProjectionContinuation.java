/*
 * Continuation object for AppStateMachineImpl.startProjection. It keeps a machine reference, a
 * state holder, the value the coroutine was resumed with and an int label, and passes itself back
 * into startProjection on resume.
 */
package app.screenstream.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "solmenia.module.screenstream.data.state.AppStateMachineImpl", f = "AppStateMachineImpl.kt", l = {256}, m = "startProjection")
public final class StartProjectionContinuation extends ContinuationImpl {
    public AppStateMachineImpl machine;
    public AppStateHolder state;
    public Object result;
    public int label;
    public final AppStateMachineImpl stateMachine;

    public StartProjectionContinuation(AppStateMachineImpl stateMachine, Continuation<? super StartProjectionContinuation> completion) {
        super((Continuation) completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR sets the sign bit of label without disturbing its lower bits. The two leading
        // arguments of startProjection are then given as null.
        this.label |= Integer.MIN_VALUE;
        return AppStateMachineImpl.startProjection(this.stateMachine, null, null, this);
    }
}
