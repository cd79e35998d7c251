/*
 * A one-argument Kotlin callback. When passed Boolean true, it closes the upgrade activity with
 * RESULT_OK and a slide-down exit animation. False leaves the activity open. A non-Boolean
 * argument throws ClassCastException and a null argument throws NullPointerException on unboxing.
 * It returns Unit.
 */
package app.tvremote.callbacks;

import android.app.Activity;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpgradeResultCallback extends Lambda implements Function1 {
    public final UpgradePremiumActivity activity;

    @Override
    public final Object invoke(Object result) {
        boolean upgraded = ((Boolean) result).booleanValue();
        if (upgraded) {
            UpgradePremiumActivity activity = this.activity;
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            activity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }
        return Unit.INSTANCE;
    }

    public UpgradeResultCallback(UpgradePremiumActivity activity) {
        super(1);
        this.activity = activity;
    }
}
