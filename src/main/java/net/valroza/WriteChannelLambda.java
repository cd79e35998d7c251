/*
 * A no-argument function that starts the writer side for a selectable socket: it casts the
 * socket's channel to a WritableByteChannel, builds a coroutine context named "cio-to-nio-writer",
 * creates an s7.j_2 from the socket, write channel, NIO channel, options and selector, and returns
 * what d0_2.a gives for them.
 */
package net.valroza;

import i8.d0_2;

import java.nio.channels.SelectableChannel;
import java.nio.channels.WritableByteChannel;

import vd.e0_2;
import vd.n0_2;
import vd.y1_2;

public final class WriteChannelLambda extends fb.k_2 implements eb.a_2 {
    public final s7.n_2<SelectableChannel> selectable;
    public final i8.h_2 writeChannel;

    @Override
    public final Object invoke() {
        s7.n_2 selectable = this.selectable;
        i8.h_2 writeChannel = this.writeChannel;
        // Throws ClassCastException if the selectable's channel is not writable.
        WritableByteChannel nioChannel = (WritableByteChannel) selectable.getChannel();
        s7.n_2<SelectableChannel> socket = this.selectable;
        r7.i_2 selector = socket.f;
        s7.s_2.d_2 options = socket.i;

        fb.i_2.f(writeChannel, "channel");
        fb.i_2.f(nioChannel, "nioChannel");
        fb.i_2.f(selector, "selector");
        y1_2 dispatcher = n0_2.b;
        e0_2 coroutineName = new e0_2("cio-to-nio-writer");
        // getClass() serves as a bare null check: a null dispatcher throws here.
        dispatcher.getClass();
        xa.f_2 context = xa.f_2.a_2.a(dispatcher, coroutineName);
        s7.j_2 writer = new s7.j_2(socket, writeChannel, nioChannel, options, selector, null);
        fb.i_2.f(context, "coroutineContext");
        return d0_2.a(selectable, context, writeChannel, false, writer);
    }

    public WriteChannelLambda(s7.n_2 eventSelector, i8.a_2 channel) {
        super(0);
        this.selectable = eventSelector;
        this.writeChannel = channel;
    }
}
