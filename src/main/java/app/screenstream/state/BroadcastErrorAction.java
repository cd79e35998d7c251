package app.screenstream.state;

/**
 * Reports a Failure tagged "BroadcastHelper", so the error's source can be told apart.
 */
public final class BroadcastErrorAction extends fb.k_2 implements eb.a_2 {
    public final AppStateMachineImpl stateMachine;

    @Override
    public final Object invoke() {
        AppEventSink.EventDispatcher.dispatch(this.stateMachine,
                new AppStateMachineImpl.Action.Failure(new AppStateMachineImpl.Source.Named("BroadcastHelper")));
        return ta.n_2.a;
    }

    public BroadcastErrorAction(AppStateMachineImpl stateMachine) {
        super(0);
        this.stateMachine = stateMachine;
    }
}
