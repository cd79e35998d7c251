/*
 * Handler that accepts a TvApp and returns Unit with no other effect; because it holds no state,
 * the single shared INSTANCE can be reused everywhere.
 */
package lifecycle;

import apps.TvApp;

import eb.Function1;

import fb.Intrinsics;
import fb.Lambda;

import ta.Unit;

public final class NoOpHandler extends Lambda implements Function1 {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public final Object invoke(Object p0) {
        TvApp it = (TvApp) p0;
        Intrinsics.f(it, "it");
        return Unit.INSTANCE;
    }

    public NoOpHandler() {
        super(1);
    }
}
