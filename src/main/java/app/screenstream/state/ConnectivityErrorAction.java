package app.screenstream.state;

/**
 * Reports a Failure tagged "ConnectivityHelper", so the error's source can be told apart.
 */
public final class ConnectivityErrorAction extends fb.k_2 implements eb.a_2 {
    public final AppStateMachineImpl stateMachine;

    @Override
    public final Object invoke() {
        AppEventSink.EventDispatcher.dispatch(this.stateMachine,
                new AppStateMachineImpl.Action.Failure(new AppStateMachineImpl.Source.Named("ConnectivityHelper")));
        return ta.n_2.a;
    }

    public ConnectivityErrorAction(AppStateMachineImpl stateMachine) {
        super(0);
        this.stateMachine = stateMachine;
    }
}
