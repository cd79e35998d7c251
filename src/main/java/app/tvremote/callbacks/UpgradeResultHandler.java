/*
 * Finishes UpgradePremiumOptionsActivity once it receives true for the upgrade, returning
 * RESULT_OK; false leaves the options screen open.
 */
package app.tvremote.callbacks;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the premium upgrade options screen with a RESULT_OK result once the
 * upgrade has succeeded.
 */
public final class UpgradeResultHandler extends Lambda implements Function1 {
    public final UpgradePremiumOptionsActivity activity;

    public UpgradeResultHandler(UpgradePremiumOptionsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Boolean upgraded = (Boolean) obj;
        // The value must not be null; a null throws NullPointerException here rather than counting
        // as no upgrade.
        Intrinsics.checkNotNullExpressionValue(upgraded, "upgraded");
        if (upgraded) {
            UpgradePremiumOptionsActivity upgradePremiumOptionsActivity = activity;
            int defaultValue = UpgradePremiumOptionsActivity.DEFAULT_VALUE;
            // -1 equals Activity.RESULT_OK, which is what the launching screen receives as the
            // result.
            upgradePremiumOptionsActivity.setResult(-1);
            upgradePremiumOptionsActivity.finish();
            // Set right after finish, so the stay and slide_down animations replace the default
            // transition for this closing.
            upgradePremiumOptionsActivity.overridePendingTransition(R.anim.stay,
                    R.anim.slide_down);
        }
        return Unit.INSTANCE;
    }
}
