/*
 * Forwards the MediaProjection stop callback to AppStateMachineImpl as the shared
 * ProjectionStopped event, sent through EventDispatcher with timestamp 0.
 */
package app.screenstream.state;

import android.media.projection.MediaProjection;

public final class ProjectionCallback extends MediaProjection.Callback {
    public final AppStateMachineImpl stateMachine;

    public ProjectionCallback(AppStateMachineImpl stateMachine) {
        this.stateMachine = stateMachine;
    }

    @Override
    public final void onStop() {
        AppEventSink.EventDispatcher.dispatch(this.stateMachine, AppEventSink.AppEvent.ProjectionStopped.instance);
    }
}
