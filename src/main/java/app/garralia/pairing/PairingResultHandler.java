/*
 * Receives a pairing outcome as a (Boolean success, Throwable) pair. It disconnects the cast
 * session on failure and then passes both values on to an optional follow-up function.
 */
package app.garralia.pairing;



import app.cast.CastManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class PairingResultHandler extends Lambda implements Function2 {
    public static final PairingResultHandler INSTANCE = new PairingResultHandler();

    public PairingResultHandler() {
        super(2);
    }

    public Function2 then;

    public PairingResultHandler(Function2 then) {
        super(2);
        this.then = then;
    }

    @Override
    public final Object invoke(Object successObj, Object throwableObj) {
        boolean success = (Boolean) successObj;
        Throwable throwable = (Throwable) throwableObj;
        // The success argument is unboxed, so a null value throws before any disconnect or
        // forwarding happens.
        if (!success) {
            CastManager.disconnect();
        }
        // The shared INSTANCE has no follow-up, so for it only the disconnect-on-failure step
        // applies.
        if (then != null) {
            then.invoke(successObj, throwableObj);
        }
        return Unit.INSTANCE;
    }
}
