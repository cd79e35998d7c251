/*
 * Coroutine exception handler for the server. On any uncaught error it stops the engine
 * immediately and clears the server's reference to it. It then reports BindException as address in
 * use and any non-IO error as unknown; other IOExceptions stop the engine without an event.
 */
package app.httpserver;

import app.screenstream.model.StartError;
import app.screenstream.model.StreamError;

import java.io.IOException;
import java.net.BindException;
import kotlinx.coroutines.CoroutineExceptionHandler;
import io.ktor.server.engine.ApplicationEngine;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;




public final class StreamExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HttpServer owner;

    public StreamExceptionHandler(HttpServer httpServer) {
        super(CoroutineExceptionHandler.Key);
        this.owner = httpServer;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ApplicationEngine applicationEngine = this.owner.server;
        if (applicationEngine != null) {
            // A grace period and timeout of zero stop the engine right away.
            applicationEngine.stop(0L, 0L);
        }
        this.owner.server = null;
        // BindException is an IOException, so it has to be tested first; otherwise the IOException
        // check would swallow it.
        if (th instanceof BindException) {
            this.owner.sendEvent(new HttpServer.ServerEvent.ErrorEvent(StartError.AddressInUse.INSTANCE));
        } else if (!(th instanceof IOException)) {
            this.owner.sendEvent(new HttpServer.ServerEvent.ErrorEvent(StreamError.Unknown.INSTANCE));
        }
    }
}
