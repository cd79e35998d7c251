package app.tvremote.callbacks;

import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;

/**
 * Passes the SKU details of the billing client to the premium upgrade options
 * screen whenever it is invoked.
 */
public final class PremiumOptionsSkuObserver extends fb.k_2 implements eb.l_2 {
    public final UpgradePremiumOptionsActivity activity;

    public PremiumOptionsSkuObserver(UpgradePremiumOptionsActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The argument is ignored; prices always come from the billing client's current skuDetailsMap.
     * A null billingClientLifecycle ends in a thrown NullPointerException.
     */
    @Override
    public Object invoke(Object obj) {
        UpgradePremiumOptionsActivity upgradePremiumOptionsActivity = activity;
        BillingClientLifecycle billingClientLifecycle =
                upgradePremiumOptionsActivity.billingClientLifecycle;
        if (billingClientLifecycle == null) {
            fb.i_2.m("billingClientLifecycle");
            throw null;
        }
        upgradePremiumOptionsActivity.updatePrices(billingClientLifecycle.skuDetailsMap);
        return ta.n_2.a;
    }
}
