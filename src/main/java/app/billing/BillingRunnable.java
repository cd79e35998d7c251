/*
 * Runs one of two small billing follow-ups, picked by kind. Kind 0 passes a result to the purchase
 * listener held in the client's broadcast manager, and logs a message when no listener is set.
 * Every other kind guards against a slow task: it cancels a Future that is still running, then
 * runs an optional fallback Runnable.
 */
package app.billing;

import app.broadcast.BroadcastManager;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.concurrent.Future;

public final class BillingRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BillingRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.android.billingclient.api.b_2 billingClient = (com.android.billingclient.api.b_2) this.first;
                com.android.billingclient.api.e result = (com.android.billingclient.api.e) this.second;
                PurchaseListener purchaseListener = ((BroadcastListenerHolder) billingClient.d.receiver).listener;
                BroadcastManager broadcastManager = billingClient.d;
                // The update is delivered with a null purchase list, so listeners must accept null
                // there.
                if (purchaseListener != null) {
                    ((BroadcastListenerHolder) broadcastManager.receiver).listener.onPurchasesUpdated(result, null);
                    break;
                } else {
                    ((BroadcastListenerHolder) broadcastManager.receiver).getClass();
                    zzb.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            default:
                Future future = (Future) this.first;
                Runnable runnable = (Runnable) this.second;
                // A finished or already cancelled future is left alone, and the fallback does not
                // run.
                if (!future.isDone() && !future.isCancelled()) {
                    // cancel(true) interrupts the running task; the fallback runs only after
                    // cancellation, and only when one was supplied.
                    future.cancel(true);
                    zzb.zzn("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                        return;
                    }
                    return;
                }
                break;
        }
    }
}
