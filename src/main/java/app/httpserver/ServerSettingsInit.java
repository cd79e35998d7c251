/*
 * Engine configuration for the embedded server. It sets the worker group size to 10, the number of
 * worker threads the engine uses for calls. A single shared INSTANCE is used for every
 * configuration.
 */
package app.httpserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import io.ktor.server.engine.ApplicationEngine;





public final class ServerSettingsInit extends Lambda implements Function1 {
    public static final ServerSettingsInit INSTANCE = new ServerSettingsInit();

    public ServerSettingsInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ApplicationEngine.Configuration configuration = (ApplicationEngine.Configuration) obj;
        Intrinsics.checkNotNullParameter(configuration, "$this$embeddedServer");
        configuration.setWorkerGroupSize(10);
        return Unit.INSTANCE;
    }
}
