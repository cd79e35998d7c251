/*
 * Refreshes the prices on UpgradePremiumSwitchActivity. The value it receives is ignored, and the
 * current skuDetailsMap of the activity's billing client is read on each call.
 */
package app.tvremote.callbacks;

import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the SKU details of the billing client to the premium switch screen
 * whenever it is invoked.
 */
public final class SwitchSkuObserver extends Lambda implements Function1 {
    public final UpgradePremiumSwitchActivity activity;

    public SwitchSkuObserver(UpgradePremiumSwitchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        UpgradePremiumSwitchActivity upgradePremiumSwitchActivity = activity;
        BillingClientLifecycle billingClientLifecycle =
                upgradePremiumSwitchActivity.billingClientLifecycle;
        // Calling this before the activity has set billingClientLifecycle throws
        // UninitializedPropertyAccessException, and updatePrices is not reached.
        if (billingClientLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
            throw null;
        }
        // The map is passed as a whole, so one call can update every price shown.
        upgradePremiumSwitchActivity.updatePrices(billingClientLifecycle.skuDetailsMap);
        return Unit.INSTANCE;
    }
}
