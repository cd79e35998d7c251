/*
 * Routing-plugin setup that holds everything the routes need. When Ktor installs Routing, it
 * creates the "/" route and applies RoutingAction to it. The index loader, client registry, stream
 * content type, frame flow, last-JPEG reference and the three frame byte arrays are passed on to
 * RoutingAction unchanged and in the same order.
 */
package app.httpserver;

import java.util.concurrent.atomic.AtomicReference;
import io.ktor.server.routing.RoutingBuilderKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.http.ContentType;
import kotlin.Unit;
import io.ktor.server.routing.Routing;
import io.ktor.server.routing.Route;
import kotlinx.coroutines.flow.MutableSharedFlow;








public final class InstallRoutesAction extends Lambda implements Function1 {
    public final IndexHtmlLoader indexHtmlLoader;
    public final ClientRegistry clientRegistry;
    public final ContentType $streamContentType;
    public final MutableSharedFlow<byte[]> $mjpegFlow;
    /**
     * Boundary delimiter line written before each frame.
     */
    public final byte[] $xjpegContentBoundaryBytes;
    public final AtomicReference<byte[]> $lastJpeg;
    /**
     * Content-Type and Content-Length header prefix for each frame.
     */
    public final byte[] $xjpegContentLengthPrefixBytes;
    /**
     * CRLF written after each frame.
     */
    public final byte[] $xjpegFrameSuffixBytes;

    public InstallRoutesAction(IndexHtmlLoader indexHtmlLoader, ClientRegistry clientRegistry, ContentType contentType, MutableSharedFlow<byte[]> sharedFlow, byte[] bArr, AtomicReference<byte[]> atomicReference, byte[] bArr2, byte[] bArr3) {
        super(1);
        this.indexHtmlLoader = indexHtmlLoader;
        this.clientRegistry = clientRegistry;
        this.$streamContentType = contentType;
        this.$mjpegFlow = sharedFlow;
        this.$xjpegContentBoundaryBytes = bArr;
        this.$lastJpeg = atomicReference;
        this.$xjpegContentLengthPrefixBytes = bArr2;
        this.$xjpegFrameSuffixBytes = bArr3;
    }

    @Override
    public final Object invoke(Object obj) {
        Routing routing = (Routing) obj;
        Intrinsics.checkNotNullParameter(routing, "$this$install");
        ContentType contentType = this.$streamContentType;
        MutableSharedFlow<byte[]> sharedFlow = this.$mjpegFlow;

        byte[] contentBoundaryBytes = this.$xjpegContentBoundaryBytes;
        AtomicReference<byte[]> lastJpegAtomic = this.$lastJpeg;
        byte[] contentLengthPrefixBytes = this.$xjpegContentLengthPrefixBytes;
        byte[] frameSuffixBytes = this.$xjpegFrameSuffixBytes;

        RoutingAction routingAction = new RoutingAction(this.indexHtmlLoader, this.clientRegistry, contentType, sharedFlow, contentBoundaryBytes, lastJpegAtomic, contentLengthPrefixBytes, frameSuffixBytes);
        // Every route hangs under "/", so the stream and fallback paths resolve from the root.
        Route route = RoutingBuilderKt.createRouteFromPath(routing, "/");
        routingAction.invoke(route);
        return Unit.INSTANCE;
    }
}
