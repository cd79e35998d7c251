/*
 * Handler called with a TvApp once it has stopped. It logs the stop through its
 * LifecycleController, then unregisters the controller's started, starting, stopping and error
 * listeners from the controller's event emitter, each removal naming the event it was registered
 * for.
 */
package lifecycle;

import apps.AppEvent;
import apps.TvApp;

import eb.Function1;

import fb.Intrinsics;
import fb.Lambda;

import ta.Unit;

public final class AppReadyHandler extends Lambda implements Function1 {
    public final LifecycleController controller;

    @Override
    public final Object invoke(Object p0) {
        TvApp it = (TvApp) p0;
        Intrinsics.f(it, "it");
        LifecycleController lifecycleController = controller;
        lifecycleController.log(Intrinsics.k(it, "Application stopped: "));
        // Detach the other lifecycle listeners once the application has stopped.
        lifecycleController.eventEmitter.removeListener(AppEvent.STARTED, lifecycleController.startedListener);
        lifecycleController.eventEmitter.removeListener(AppEvent.STARTING, lifecycleController.startingListener);
        lifecycleController.eventEmitter.removeListener(AppEvent.STOPPING, lifecycleController.stoppingListener);
        // Each removal passes the listener instance stored on the controller; the error listener
        // is cast to Function1 to fit the call.
        lifecycleController.eventEmitter.removeListener(AppEvent.ERROR, (Function1) lifecycleController.errorListener);
        return Unit.INSTANCE;
    }

    public AppReadyHandler(LifecycleController lifecycleController) {
        super(1);
        this.controller = lifecycleController;
    }
}
