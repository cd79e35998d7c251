package app.tvremote.callbacks;

import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;

/**
 * Passes the SKU details of the billing client to the premium switch screen
 * whenever it is invoked.
 */
public final class SwitchSkuObserver extends fb.k_2 implements eb.l_2 {
    public final UpgradePremiumSwitchActivity activity;

    public SwitchSkuObserver(UpgradePremiumSwitchActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The argument is ignored; prices always come from the current skuDetailsMap. A null
     * billingClientLifecycle ends in a thrown NullPointerException.
     */
    @Override
    public Object invoke(Object obj) {
        UpgradePremiumSwitchActivity upgradePremiumSwitchActivity = activity;
        BillingClientLifecycle billingClientLifecycle =
                upgradePremiumSwitchActivity.billingClientLifecycle;
        if (billingClientLifecycle == null) {
            fb.i_2.m("billingClientLifecycle");
            throw null;
        }
        upgradePremiumSwitchActivity.updatePrices(billingClientLifecycle.skuDetailsMap);
        return ta.n_2.a;
    }
}
