package app.tvremote.callbacks;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;

/**
 * Closes the premium upgrade options screen with a RESULT_OK result once the
 * upgrade has succeeded.
 */
public final class UpgradeResultHandler extends fb.k_2 implements eb.l_2 {
    public final UpgradePremiumOptionsActivity activity;

    public UpgradeResultHandler(UpgradePremiumOptionsActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * A false value does nothing and leaves the screen open.
     */
    @Override
    public Object invoke(Object obj) {
        Boolean upgraded = (Boolean) obj;
        fb.i_2.e(upgraded, "upgraded");
        if (upgraded) {
            UpgradePremiumOptionsActivity upgradePremiumOptionsActivity = activity;
            int defaultValue = UpgradePremiumOptionsActivity.DEFAULT_VALUE;
            // -1 is Activity.RESULT_OK. The transition is overridden after finish so this screen
            // slides down while the previous one stays.
            upgradePremiumOptionsActivity.setResult(-1);
            upgradePremiumOptionsActivity.finish();
            upgradePremiumOptionsActivity.overridePendingTransition(R.anim.stay,
                    R.anim.slide_down);
        }
        return ta.n_2.a;
    }
}
