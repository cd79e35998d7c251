/*
 * Runnable that carries out one billing follow-up, chosen by the action code fixed at
 * construction. Code 0 starts a reconnect of the billing lifecycle on a new thread, and 1 shows a
 * short toast that no purchases were found. Any other value shows a short toast that all purchases
 * were restored. The lifecycle is used for its reconnect method and for its application's context.
 */
package billing;

import android.widget.Toast;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.billing.BillingClientLifecycle;

import kotlin.jvm.internal.Intrinsics;


public final class PurchaseMessageTask implements Runnable {
    public final int action;
    public final BillingClientLifecycle lifecycle;

    public PurchaseMessageTask(BillingClientLifecycle lifecycle, int action) {
        this.action = action;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BillingClientLifecycle this$0 = this.lifecycle;
                BillingClientLifecycle.Companion companion = BillingClientLifecycle.Companion;
                // Checks the lifecycle for null before any thread is created.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // The retry runs on a thread of its own. A start error is only
                    // printed, never rethrown.
                    new Thread(this$0::reconnect).start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.lifecycle.application.getApplicationContext(), this.lifecycle.application.getApplicationContext().getString(R.string.no_purchases_found), 0).show();
                return;
            default:
                Toast.makeText(this.lifecycle.application.getApplicationContext(), this.lifecycle.application.getApplicationContext().getString(R.string.all_purchases_restored), 0).show();
                return;
        }
    }
}
