/*
 * One-argument callback that ignores its argument, calls close() on the captured receiver, and
 * returns n_2.a.
 */
package server.cio.pipeline;

import eb.l_2;

import ta.n_2;

public final class ChannelCloseHandler extends fb.k_2 implements l_2 {
    public final r7.a_2 receiver;

    @Override
    public final Object invoke(Object p1) {
        receiver.close();
        return n_2.a;
    }

    public ChannelCloseHandler(r7.a_2 receiver) {
        super(1);
        this.receiver = receiver;
    }
}
