/*
 * One-argument callback that ignores its argument, calls a() on the captured p7.i_2 receiver, and
 * returns n_2.a.
 */
package server.cio.pipeline;

import eb.l_2;

import ta.n_2;

public final class ConnectionCloseHandler extends fb.k_2 implements l_2 {
    public final p7.i_2 receiver;

    @Override
    public final Object invoke(Object p1) {
        receiver.a();
        return n_2.a;
    }

    public ConnectionCloseHandler(p7.i_2 receiver) {
        super(1);
        this.receiver = receiver;
    }
}
