package server.cio.pipeline;


import java.net.SocketAddress;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableDeferred;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;


public final class ConnectionScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;
    public final ByteReadChannel input;
    public final ByteWriteChannel output;
    public final SocketAddress localAddress;
    public final SocketAddress remoteAddress;
    public final CompletableDeferred<Boolean> closed;

    /**
     * coroutineContext, input and output are checked for null here; the two addresses and closed
     * are stored unchecked.
     */
    public ConnectionScope(CoroutineContext coroutineContext, ByteReadChannel input, i8.h_2 output, SocketAddress localAddress, SocketAddress remoteAddress, CompletableDeferred<Boolean> closed) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(output, "output");
        this.coroutineContext = coroutineContext;
        this.input = input;
        this.output = output;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.closed = closed;
    }

    @Override
    public final CoroutineContext D() {
        return this.coroutineContext;
    }
}
