/*
 * Stateless singleton function whose invoke takes no arguments and returns
 * System.currentTimeMillis() boxed as a Long, the type TimeoutTimer's clock field holds.
 */
package app.timing;

import fb.k_2;

import java.util.TimeZone;

public final class CurrentTimeSupplier extends k_2 implements eb.a_2 {

    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

    public CurrentTimeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TimeZone timeZone = f8.a_2.a;
        return Long.valueOf(System.currentTimeMillis());
    }
}
