/*
 * Handler called with a TvApp that logs an "Application stopping" line for it through the
 * LifecycleController given at construction, then returns Unit.
 */
package lifecycle;

import apps.TvApp;

import eb.Function1;

import fb.Intrinsics;
import fb.Lambda;

import ta.Unit;

public final class StoppingHandler extends Lambda implements Function1 {
    /**
     * Controller whose log receives the message.
     */
    public final LifecycleController controller;

    @Override
    public final Object invoke(Object p0) {
        TvApp it = (TvApp) p0;
        Intrinsics.f(it, "it");
        controller.log(Intrinsics.k(it, "Application stopping: "));
        return Unit.INSTANCE;
    }

    public StoppingHandler(LifecycleController lifecycleController) {
        super(1);
        this.controller = lifecycleController;
    }
}
