/*
 * Refreshes the prices on the premium upgrade options screen. Each call ignores the value it
 * receives and passes the activity's billingClientLifecycle.skuDetailsMap to updatePrices.
 */
package app.tvremote.callbacks;

import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the SKU details of the billing client to the premium upgrade options
 * screen whenever it is invoked.
 */
public final class PremiumOptionsSkuObserver extends Lambda implements Function1 {
    public final UpgradePremiumOptionsActivity activity;

    public PremiumOptionsSkuObserver(UpgradePremiumOptionsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        UpgradePremiumOptionsActivity upgradePremiumOptionsActivity = activity;
        BillingClientLifecycle billingClientLifecycle =
                upgradePremiumOptionsActivity.billingClientLifecycle;
        // billingClientLifecycle must be set before the first call; otherwise
        // UninitializedPropertyAccessException is thrown and the prices are not updated.
        if (billingClientLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
            throw null;
        }
        // The whole map is handed over, so updatePrices sees every SKU currently loaded.
        upgradePremiumOptionsActivity.updatePrices(billingClientLifecycle.skuDetailsMap);
        return Unit.INSTANCE;
    }
}
