/*
 * Module setup that Ktor runs against the Application. It takes the shared pieces from HttpServer,
 * prebuilds the byte fragments of an MJPEG multipart stream, hooks shutdown handling, then
 * installs default headers, status pages and routing in that order. The framing bytes and the
 * random boundary are made once each time the module runs, so every client in that server run
 * shares one boundary. They are handed down through InstallRoutesAction to the route handlers,
 * together with the frame flow and the last-JPEG holder supplied to the constructor.
 */
package app.httpserver;

import java.util.concurrent.atomic.AtomicReference;




import io.ktor.server.application.DefaultApplicationEventsKt;

import io.ktor.server.plugins.defaultheaders.DefaultHeadersKt;
import io.ktor.server.plugins.statuspages.StatusPagesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import io.ktor.server.application.ApplicationPluginKt;
import io.ktor.server.application.Application;
import io.ktor.http.ContentType;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlinx.coroutines.CompletableDeferred;
import io.ktor.server.routing.Routing;
import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.activity.Utils2;







public final class ApplicationModuleAction extends Lambda implements Function1 {
    public final HttpServer server;
    /**
     * Frame flow and most recent JPEG, both passed on unchanged to the routes.
     */
    public final MutableSharedFlow<byte[]> $mjpegSharedFlow;
    public final AtomicReference<byte[]> $lastJpeg;

    public ApplicationModuleAction(HttpServer httpServer, MutableSharedFlow<byte[]> sharedFlow, AtomicReference<byte[]> atomicReference) {
        super(1);
        this.server = httpServer;
        this.$mjpegSharedFlow = sharedFlow;
        this.$lastJpeg = atomicReference;
    }

    @Override
    public final Object invoke(Object obj) {
        Application moduleBuilder = (Application) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        HttpServer httpServer = this.server;
        IndexHtmlLoader indexHtmlLoader = httpServer.capturer;
        ClientRegistry clientRegistry = httpServer.clients;
        MutableSharedFlow<byte[]> sharedFlow = this.$mjpegSharedFlow;
        AtomicReference<byte[]> atomicReference = this.$lastJpeg;
        AtomicReference<CompletableDeferred<Unit>> atomicReference2 = httpServer.stopSignal;
        // Adapter that forwards server events to httpServer.sendEvent. The status-pages exception
        // handler reports through it.
        ServerModuleAction serverModuleAction = new ServerModuleAction(httpServer);
        Intrinsics.checkNotNullParameter(indexHtmlLoader, "httpServerFiles");
        Intrinsics.checkNotNullParameter(clientRegistry, "clientData");
        Intrinsics.checkNotNullParameter(sharedFlow, "mjpegSharedFlow");
        Intrinsics.checkNotNullParameter(atomicReference, "lastJPEG");
        Intrinsics.checkNotNullParameter(atomicReference2, "stopDeferred");
        // Per-frame pieces: CRLF becomes the frame suffix, and the Content-Type/Content-Length
        // text becomes the header prefix written ahead of each frame's length.
        byte[] bytes = "\r\n".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] bytes2 = "Content-Type: image/jpeg\r\nContent-Length: ".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
        // Random multipart boundary.
        char[] cArr = new char[20];
        // Each of the 20 characters is drawn uniformly from 36 digits and lowercase letters, so
        // the boundary holds only [0-9a-z] and needs no quoting in the header.
        for (int i = 0; i < 20; i++) {
            Random.Default random = Random.Default;
            Intrinsics.checkNotNullParameter(random, "random");
            cArr[i] = "0123456789abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(36));
        }
        String str = new String(cArr);
        ContentType contentType = ContentType.Companion.getAny();
        // The stream's response type, for example "multipart/x-mixed-replace; boundary=" followed
        // by the 20 characters. Each part replaces the previous one on the client.
        ContentType normHeapByte = ContentType.Companion.parse(new StringBuilder().append("multipart/x-mixed-replace; boundary=").append(str).toString());
        // The delimiter line written before every frame is two dashes, the boundary and CRLF. It
        // must use the same boundary string as the content type.
        byte[] bytes3 = Utils2.concat("--", str, "\r\n").getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes3, "this as java.lang.String).getBytes(charset)");
        // On ApplicationStopping, ServerStopAction cancels the application's coroutines, clears
        // the clients and completes the stop signal, so anyone awaiting the stop is released.
        moduleBuilder.getEnvironment().getMonitor().subscribe(DefaultApplicationEventsKt.getApplicationStopping(), new ServerStopAction(clientRegistry, atomicReference2));

        // Every response gets Cache-Control: no-cache through NoCacheInstaller.
        ApplicationPluginKt.install(moduleBuilder, DefaultHeadersKt.getDefaultHeaders(), NoCacheInstaller.INSTANCE);

        ErrorHandlerInstaller errorHandlerInstaller = new ErrorHandlerInstaller(serverModuleAction);
        // Status pages: 204 responses go to StatusPageHandler, and every Throwable goes to
        // ExceptionEventHandler with the event forwarder.
        ApplicationPluginKt.install(moduleBuilder, StatusPagesKt.getStatusPages(), errorHandlerInstaller);

        // Argument order matters: the boundary line, the header prefix and the CRLF map to the
        // boundary, length-prefix and suffix fields of InstallRoutesAction, in that order.
        InstallRoutesAction installRoutesAction = new InstallRoutesAction(indexHtmlLoader, clientRegistry, normHeapByte, sharedFlow, bytes3, atomicReference, bytes2, bytes);
        ApplicationPluginKt.install(moduleBuilder, Routing.Plugin, installRoutesAction);
        return Unit.INSTANCE;
    }
}
