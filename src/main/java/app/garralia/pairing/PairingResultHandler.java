package app.garralia.pairing;

import eb.TwoArgFunction;

import fb.Lambda;

import app.cast.CastManager;

import ta.Unit;

/**
 * Shared stateless result handler for pairing. A failed result disconnects, and the throwable is
 * never read.
 */
public final class PairingResultHandler extends Lambda implements TwoArgFunction {
    public static final PairingResultHandler INSTANCE = new PairingResultHandler();

    public PairingResultHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object successObj, Object throwableObj) {
        boolean success = (Boolean) successObj;
        Throwable throwable = (Throwable) throwableObj;
        if (!success) {
            CastManager.disconnect();
        }
        return Unit.INSTANCE;
    }
}
