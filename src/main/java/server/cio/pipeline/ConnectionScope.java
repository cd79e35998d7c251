/*
 * Bundles everything one connection needs: a coroutine context, which D() returns to satisfy f0_2,
 * along with input, output, both socket addresses and a q<Boolean> named closed. The constructor
 * passes context, input and output to fb.i_2.f with their names. The addresses and closed are
 * stored as given.
 */
package server.cio.pipeline;

import i8.v_2;
import i8.z_2;

import java.net.SocketAddress;

import vd.f0_2;
import vd.q;

public final class ConnectionScope implements f0_2 {
    public final xa.f_2 coroutineContext;
    public final v_2 input;
    public final z_2 output;
    public final SocketAddress localAddress;
    public final SocketAddress remoteAddress;
    public final q<Boolean> closed;

    public ConnectionScope(xa.f_2 coroutineContext, v_2 input, i8.h_2 output, SocketAddress localAddress, SocketAddress remoteAddress, q<Boolean> closed) {
        fb.i_2.f(coroutineContext, "coroutineContext");
        fb.i_2.f(input, "input");
        fb.i_2.f(output, "output");
        this.coroutineContext = coroutineContext;
        this.input = input;
        this.output = output;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.closed = closed;
    }

    @Override
    public final xa.f_2 D() {
        return this.coroutineContext;
    }
}
