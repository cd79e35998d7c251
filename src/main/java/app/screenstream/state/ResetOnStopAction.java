package app.screenstream.state;

/**
 * When called, sends Reset to the state machine through EventDispatcher, with timestamp 0.
 */
public final class ResetOnStopAction extends fb.k_2 implements eb.a_2 {
    public final AppStateMachineImpl stateMachine;

    @Override
    public final Object invoke() {
        AppEventSink.EventDispatcher.dispatch(this.stateMachine, AppStateMachineImpl.Action.Reset.instance);
        return ta.n_2.a;
    }

    public ResetOnStopAction(AppStateMachineImpl stateMachine) {
        super(0);
        this.stateMachine = stateMachine;
    }
}
