package billing;

import android.widget.Toast;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.billing.RetryConnectionCoroutine;

import runtime.Intrinsics;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatchers;

/**
 * One Runnable whose work depends on action. 0 retries the billing connection, 1 reports no
 * purchases, and any other value reports purchases restored.
 */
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
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                try {
                    // The retry runs in a new scope on the IO dispatcher. A launch error is only
                    // printed, never rethrown.
                    CoroutineLauncher.launch(CoroutineLauncher.createScope(CoroutineLauncher.createJob().plus(IoDispatchers.dispatcher)), null, 0, new RetryConnectionCoroutine(this$0, null), 3);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Toast.makeText(this.lifecycle.application.getApplicationContext(), this.lifecycle.application.getApplicationContext().getString(R.string.no_purchases_found), 0).show();
                return;
            default:
                Toast.makeText(this.lifecycle.application.getApplicationContext(), this.lifecycle.application.getApplicationContext().getString(R.string.all_purchases_restored), 0).show();
                return;
        }
    }
}
