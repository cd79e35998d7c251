package app.tvremote.callbacks;

import android.widget.CompoundButton;

import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;

/**
 * Auto-renew switch of the premium switch screen: on selects the yearly trial, off the monthly
 * subscription; the shown price follows the selection.
 */
public final class UpgradeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final UpgradePremiumSwitchActivity activity;

    public UpgradeSwitchListener(UpgradePremiumSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.selectedSku = isChecked ? activity.getTrialSku() : activity.getMonthlySku();
        activity.updatePrices(activity.billingClientLifecycle.skuDetailsMap);
    }
}
