/*
 * Forwards each HttpServer.ServerEvent to the server's sendEvent. ClientRegistry stores it as its
 * onClientChange callback, so client events reach the server the same way as error events.
 */
package app.httpserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;




public final class ServerSetupAction extends Lambda implements Function1 {
    public final HttpServer server;

    public ServerSetupAction(HttpServer httpServer) {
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
