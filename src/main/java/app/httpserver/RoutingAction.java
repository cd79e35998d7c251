/*
 * Builds the routes under "/". An interceptor in the plugins phase sees every call on the route
 * first. "/" itself has a GET handler, the stream path serves the multipart MJPEG stream through
 * StreamRouteHandler, and the fallback path serves the last JPEG through JpegFallbackRoute. Both
 * paths come from IndexHtmlLoader and must be set before this runs, or route setup throws.
 */
package app.httpserver;

import java.util.concurrent.atomic.AtomicReference;
import io.ktor.server.routing.RoutingBuilderKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.ktor.http.ContentType;
import kotlin.Unit;
import io.ktor.server.routing.Route;
import io.ktor.server.application.ApplicationCallPipeline;
import kotlinx.coroutines.flow.MutableSharedFlow;








public final class RoutingAction extends Lambda implements Function1 {
    public final IndexHtmlLoader indexHtmlLoader;
    public final ClientRegistry clientRegistry;
    public final ContentType $streamContentType;
    public final MutableSharedFlow<byte[]> $mjpegFlow;
    public final byte[] $xjpegContentBoundaryBytes;
    public final AtomicReference<byte[]> $lastJpeg;
    public final byte[] $xjpegContentLengthPrefixBytes;
    public final byte[] $xjpegFrameSuffixBytes;

    public RoutingAction(IndexHtmlLoader indexHtmlLoader, ClientRegistry clientRegistry, ContentType contentType, MutableSharedFlow<byte[]> sharedFlow, byte[] bArr, AtomicReference<byte[]> atomicReference, byte[] bArr2, byte[] bArr3) {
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
        Route routingBuilder = (Route) obj;
        Intrinsics.checkNotNullParameter(routingBuilder, "$this$route");
        // The plugins phase runs before the route handlers, so RoutingInterceptor, with the client
        // registry, acts on each request first.
        routingBuilder.intercept(ApplicationCallPipeline.ApplicationPhase.getPlugins(), new RoutingInterceptor(this.clientRegistry, this.indexHtmlLoader));
        // "/" needs a handler of its own to be routed; the interceptor answers it with index.html.
        RoutingBuilderKt.get(routingBuilder, new RoutingInterceptor(this.clientRegistry, this.indexHtmlLoader));
        // An unset stream path throws UninitializedPropertyAccessException, and route setup stops
        // there.
        String streamAddress = this.indexHtmlLoader.streamAddress;
        if (streamAddress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("streamAddress");
            throw null;
        }
        // The stream handler receives the framing bytes in the order boundary, last JPEG, length
        // prefix, suffix, as they were built in ApplicationModuleAction.
        RoutingBuilderKt.get(routingBuilder, streamAddress, new StreamRouteHandler(this.clientRegistry, this.$streamContentType, this.$mjpegFlow, this.$xjpegContentBoundaryBytes, this.$lastJpeg, this.$xjpegContentLengthPrefixBytes, this.$xjpegFrameSuffixBytes));
        String jpegFallbackAddress = this.indexHtmlLoader.jpegFallbackAddress;
        if (jpegFallbackAddress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jpegFallbackAddress");
            throw null;
        }
        // The fallback route serves single frames from the shared last-JPEG holder, so it does not
        // use the frame flow.
        RoutingBuilderKt.get(routingBuilder, jpegFallbackAddress, new JpegFallbackRoute(this.clientRegistry, this.$lastJpeg));
        return Unit.INSTANCE;
    }
}
