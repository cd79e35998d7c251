/*
 * Callback that takes an optional Throwable. A non-null error is passed to completion.y first.
 * Then session.f() and connection.b() are called in that order whether or not there was an error,
 * and n_2.a is returned.
 */
package server.cio.pipeline;

import eb.l_2;

import net.valroza.o_2;

import ta.n_2;

import vd.f1_2;
import vd.q;
import vd.r_2;
import vd.s_2;

public final class PipelineCloseHandler extends fb.k_2 implements l_2 {
    public final s_2 session;
    public final p7.i_2 connection;
    public final q<o_2> completion;

    @Override
    public final Object invoke(Object p1) {
        Throwable error = (Throwable) p1;
        if (error != null) {
            completion.y(error);
        }
        session.f();
        connection.b();
        return n_2.a;
    }

    public PipelineCloseHandler(f1_2 session, p7.i_2 connection, r_2 completion) {
        super(1);
        this.session = session;
        this.connection = connection;
        this.completion = completion;
    }
}
