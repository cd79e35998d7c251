package net.valroza;

import java.nio.channels.SelectableChannel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The cause is never used; every invocation calls f() on the selectable.
 */
public final class CloseSelectorLambda extends Lambda implements Function1 {
    public final s7.n_2<SelectableChannel> selectable;

    @Override
    public final Object invoke(Object cause) {
        Throwable it = (Throwable) cause;
        this.selectable.f();
        return Unit.INSTANCE;
    }

    public CloseSelectorLambda(s7.n_2<SelectableChannel> eventSelector) {
        super(1);
        this.selectable = eventSelector;
    }
}
