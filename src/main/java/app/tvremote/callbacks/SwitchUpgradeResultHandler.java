/*
 * Finishes UpgradePremiumSwitchActivity when it is told the upgrade went through; a false value
 * leaves the screen open.
 */
package app.tvremote.callbacks;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the premium switch screen with a RESULT_OK result once the upgrade
 * has succeeded.
 */
public final class SwitchUpgradeResultHandler extends Lambda implements Function1 {
    public final UpgradePremiumSwitchActivity activity;

    public SwitchUpgradeResultHandler(UpgradePremiumSwitchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean upgraded = (Boolean) obj;
        // A null value throws NullPointerException here instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(upgraded, "upgraded");
        if (upgraded) {
            UpgradePremiumSwitchActivity upgradePremiumSwitchActivity = activity;
            int defaultValue = UpgradePremiumSwitchActivity.DEFAULT_VALUE;
            // -1 is Activity.RESULT_OK, so the result delivered to the caller is a success.
            upgradePremiumSwitchActivity.setResult(-1);
            upgradePremiumSwitchActivity.finish();
            // Replaces the default exit transition with the stay and slide_down animations; it
            // comes right after finish so that it applies to this closing.
            upgradePremiumSwitchActivity.overridePendingTransition(R.anim.stay,
                    R.anim.slide_down);
        }
        return Unit.INSTANCE;
    }
}
