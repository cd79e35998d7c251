package server.cio.pipeline;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;



/**
 * Ignores its argument; each call runs receiver.a() and nothing else.
 */
public final class ConnectionCloseHandler extends Lambda implements Function1 {
    public final p7.i_2 receiver;

    @Override
    public final Object invoke(Object p1) {
        receiver.a();
        return Unit.INSTANCE;
    }

    public ConnectionCloseHandler(p7.i_2 receiver) {
        super(1);
        this.receiver = receiver;
    }
}
