package lifecycle;

import apps.TvApp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;




public final class StartingHandler extends Lambda implements Function1 {
    public final LifecycleController controller;

    @Override
    public final Object invoke(Object p0) {
        TvApp it = (TvApp) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        // Only logs the application that is starting; no controller state is touched.
        controller.log("Application starting: " + it);
        return Unit.INSTANCE;
    }

    public StartingHandler(LifecycleController lifecycleController) {
        super(1);
        this.controller = lifecycleController;
    }
}
