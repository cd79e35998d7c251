/*
 * A one-argument Kotlin function that ignores its argument and refreshes the upgrade activity's
 * prices from the billing client's skuDetailsMap. If billingClientLifecycle was never set, it
 * throws UninitializedPropertyAccessException. It returns Unit.
 */
package app.tvremote.callbacks;

import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpgradeBillingCallback extends Lambda implements Function1 {
    public final UpgradePremiumActivity activity;

    @Override
    public final Object invoke(Object result) {
        BillingClientLifecycle billingClientLifecycle = this.activity.billingClientLifecycle;
        if (billingClientLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
            throw null;
        }
        this.activity.updatePrices(billingClientLifecycle.skuDetailsMap);
        return Unit.INSTANCE;
    }

    public UpgradeBillingCallback(UpgradePremiumActivity activity) {
        // super(1) sets the Lambda arity to one, matching Function1.
        super(1);
        this.activity = activity;
    }
}
