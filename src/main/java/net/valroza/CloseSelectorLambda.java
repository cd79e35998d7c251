/*
 * A one-argument function that ignores the Throwable it receives, calls f() on the stored
 * selectable, and returns ta.n_2.a.
 */
package net.valroza;

import java.nio.channels.SelectableChannel;

public final class CloseSelectorLambda extends fb.k_2 implements eb.l_2 {
    public final s7.n_2<SelectableChannel> selectable;

    @Override
    public final Object invoke(Object cause) {
        Throwable it = (Throwable) cause;
        this.selectable.f();
        return ta.n_2.a;
    }

    public CloseSelectorLambda(s7.n_2<SelectableChannel> eventSelector) {
        super(1);
        this.selectable = eventSelector;
    }
}
