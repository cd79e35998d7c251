package server.cio.pipeline;


import java.net.SocketAddress;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.ByteWriteChannel;

public final class ConnectionEndpoints {
    public final ByteReadChannel input;
    public final ByteWriteChannel output;
    public final SocketAddress localAddress;
    public final SocketAddress remoteAddress;

    /**
     * One i8.a_2 type serves as both input and output; neither it nor the addresses are
     * null-checked.
     */
    public ConnectionEndpoints(i8.a_2 input, i8.a_2 output, SocketAddress localAddress, SocketAddress remoteAddress) {
        this.input = input;
        this.output = output;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
    }
}
