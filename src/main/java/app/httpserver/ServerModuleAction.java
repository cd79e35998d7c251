/*
 * Forwards each HttpServer.ServerEvent it receives to the server's sendEvent.
 * ApplicationModuleAction hands it to the status-pages setup, so exceptions become server events.
 */
package app.httpserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;




public final class ServerModuleAction extends Lambda implements Function1 {
    public final HttpServer server;

    public ServerModuleAction(HttpServer httpServer) {
        super(1);
        this.server = httpServer;
    }

    @Override
    public final Object invoke(Object obj) {
        HttpServer.ServerEvent serverEvent = (HttpServer.ServerEvent) obj;
        Intrinsics.checkNotNullParameter(serverEvent, "it");
        this.server.sendEvent(serverEvent);
        return Unit.INSTANCE;
    }
}
