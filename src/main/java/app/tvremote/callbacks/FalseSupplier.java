/*
 * Kotlin function object with no parameters whose invoke always returns Boolean false; INSTANCE
 * lets callers share one object instead of creating new ones.
 */
package app.tvremote.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument function that always returns false.
 */
public final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return false;
    }
}
