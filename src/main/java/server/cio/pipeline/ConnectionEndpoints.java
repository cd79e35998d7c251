/*
 * Holds a connection's input and output and its local and remote socket addresses. Both channels
 * arrive as i8.a_2 but are stored as v_2 and z_2.
 */
package server.cio.pipeline;

import i8.v_2;
import i8.z_2;

import java.net.SocketAddress;

public final class ConnectionEndpoints {
    public final v_2 input;
    public final z_2 output;
    public final SocketAddress localAddress;
    public final SocketAddress remoteAddress;

    public ConnectionEndpoints(i8.a_2 input, i8.a_2 output, SocketAddress localAddress, SocketAddress remoteAddress) {
        this.input = input;
        this.output = output;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
    }
}
