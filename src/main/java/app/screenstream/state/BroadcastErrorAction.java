/*
 * A zero-argument Kotlin function that, when invoked, sends AppStateMachineImpl a Failure action
 * whose source is named BroadcastHelper. It dispatches through EventDispatcher with timestamp 0
 * and returns Unit.
 */
package app.screenstream.state;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BroadcastErrorAction extends Lambda implements Function0 {
    public final AppStateMachineImpl stateMachine;

    @Override
    public final Object invoke() {
        AppEventSink.EventDispatcher.dispatch(this.stateMachine,
                new AppStateMachineImpl.Action.Failure(new AppStateMachineImpl.Source.Named("BroadcastHelper")));
        return Unit.INSTANCE;
    }

    public BroadcastErrorAction(AppStateMachineImpl stateMachine) {
        // 0 is the function arity given to Lambda.
        super(0);
        this.stateMachine = stateMachine;
    }
}
