/*
 * Configures Ktor status pages. Responses with 204 No Content are handled by StatusPageHandler,
 * and any Throwable that reaches the pipeline goes to ExceptionEventHandler, which gets the event
 * forwarder passed in.
 */
package app.httpserver;



import io.ktor.server.plugins.statuspages.StatusPagesConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.http.HttpStatusCode;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;



public final class ErrorHandlerInstaller extends Lambda implements Function1 {
    public final Function1<HttpServer.ServerEvent, Unit> $eventHandler;

    public ErrorHandlerInstaller(ServerModuleAction serverModuleAction) {
        super(1);
        this.$eventHandler = serverModuleAction;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusPagesConfig configuration = (StatusPagesConfig) obj;
        Intrinsics.checkNotNullParameter(configuration, "$this$install");
        // The codes to register, one status call each with the shared handler; here only 204. A
        // byte index is enough for an array this short.
        HttpStatusCode[] statusCodes = new HttpStatusCode[]{HttpStatusCode.Companion.getNoContent()};
        byte b = 0;
        int length = statusCodes.length;
        StatusPageHandler statusPageHandler = new StatusPageHandler();
        while (b < length) {
            byte b2 = b;
            b = (byte) (b + 1);
            configuration.status(new HttpStatusCode[]{statusCodes[b2]}, statusPageHandler);
        }

        ExceptionEventHandler exceptionHandler = new ExceptionEventHandler(this.$eventHandler);
        // Registering on Throwable matches every exception type, so this one handler receives all
        // failures.
        configuration.exception(Reflection.getOrCreateKotlinClass(Throwable.class), exceptionHandler);
        return Unit.INSTANCE;
    }
}
