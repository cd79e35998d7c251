package server.cio.pipeline;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;



/**
 * Ignores its argument; each call closes receiver and nothing else.
 */
public final class ChannelCloseHandler extends Lambda implements Function1 {
    public final r7.a_2 receiver;

    @Override
    public final Object invoke(Object p1) {
        receiver.close();
        return Unit.INSTANCE;
    }

    public ChannelCloseHandler(r7.a_2 receiver) {
        super(1);
        this.receiver = receiver;
    }
}
