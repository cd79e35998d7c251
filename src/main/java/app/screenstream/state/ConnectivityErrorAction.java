/*
 * When invoked, reports a Failure action with the source named ConnectivityHelper to the held
 * AppStateMachineImpl, with timestamp 0, and returns Unit.
 */
package app.screenstream.state;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ConnectivityErrorAction extends Lambda implements Function0 {
    public final AppStateMachineImpl stateMachine;

    @Override
    public final Object invoke() {
        AppEventSink.EventDispatcher.dispatch(this.stateMachine,
                new AppStateMachineImpl.Action.Failure(new AppStateMachineImpl.Source.Named("ConnectivityHelper")));
        return Unit.INSTANCE;
    }

    public ConnectivityErrorAction(AppStateMachineImpl stateMachine) {
        // Lambda receives arity 0, matching Function0.
        super(0);
        this.stateMachine = stateMachine;
    }
}
