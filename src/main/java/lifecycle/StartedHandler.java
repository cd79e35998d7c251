package lifecycle;

import apps.TvApp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;




public final class StartedHandler extends Lambda implements Function1 {
    public final LifecycleController controller;

    @Override
    public final Object invoke(Object p0) {
        TvApp it = (TvApp) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        // Only logs the started application; no controller state changes here.
        controller.log("Application started: " + it);
        return Unit.INSTANCE;
    }

    public StartedHandler(LifecycleController lifecycleController) {
        super(1);
        this.controller = lifecycleController;
    }
}
