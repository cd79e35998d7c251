package app.screenstream.state;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * When called, sends Reset to the state machine through EventDispatcher, with timestamp 0.
 */
public final class ResetOnStopAction extends Lambda implements Function0 {
    public final AppStateMachineImpl stateMachine;

    @Override
    public final Object invoke() {
        AppEventSink.EventDispatcher.dispatch(this.stateMachine, AppStateMachineImpl.Action.Reset.instance);
        return Unit.INSTANCE;
    }

    public ResetOnStopAction(AppStateMachineImpl stateMachine) {
        super(0);
        this.stateMachine = stateMachine;
    }
}
