/*
 * Handles clicks on UpgradePremiumSwitchActivity, choosing what to do by an action code fixed at
 * construction. Action 0 ends the screen with RESULT_OK and the stay and slide_down transition.
 * Any other action logs a tap event and looks up the activity's selectedSku in
 * billingClientLifecycle.skuDetailsMap. It then either launches the billing flow and logs that, or
 * logs a details error and shows a check-internet toast.
 */
package app.tvremote.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the premium switch screen. [action] 0 closes the screen
 * with a RESULT_OK result; any other value starts the billing flow for the
 * selected SKU and logs analytics events.
 */
public final class UpgradeClickListener implements View.OnClickListener {
    public final int action;
    public final UpgradePremiumSwitchActivity activity;

    public UpgradeClickListener(UpgradePremiumSwitchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The action is final, so a given listener instance always takes the same branch.
        switch (action) {
            case 0: {
                UpgradePremiumSwitchActivity upgradePremiumSwitchActivity = activity;
                int defaultValue = UpgradePremiumSwitchActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(upgradePremiumSwitchActivity, "this$0");
                // -1 is Activity.RESULT_OK, the same result SwitchUpgradeResultHandler sets after
                // a successful upgrade, so the caller cannot tell the two closings apart by result
                // code.
                upgradePremiumSwitchActivity.setResult(-1);
                upgradePremiumSwitchActivity.finish();
                upgradePremiumSwitchActivity.overridePendingTransition(R.anim.stay,
                        R.anim.slide_down);
                break;
            }
            default: {
                UpgradePremiumSwitchActivity upgradePremiumSwitchActivity = activity;
                int defaultValue = UpgradePremiumSwitchActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(upgradePremiumSwitchActivity, "this$0");
                // Math.min(40, 19) is 19, the name's full length, so "zz_tap_continue_iap" is
                // logged whole. The tap is logged before any SKU lookup, so it is recorded even
                // when billing cannot start.
                String substring = "zz_tap_continue_iap".substring(0, Math.min(40, 19));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    // A missing firebaseAnalytics throws here, before the SKU lookup or any
                    // billing attempt.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(substring, bundle);

                String selectedSku = upgradePremiumSwitchActivity.selectedSku;
                BillingClientLifecycle billingClientLifecycle =
                        upgradePremiumSwitchActivity.billingClientLifecycle;
                if (billingClientLifecycle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                    throw null;
                }
                // A selectedSku without an entry in the map yields null here and takes the error
                // branch.
                SkuDetails skuDetails = billingClientLifecycle.skuDetailsMap.get(selectedSku);
                if (skuDetails != null) {
                    BillingClientLifecycle billingClientLifecycle2 =
                            upgradePremiumSwitchActivity.billingClientLifecycle;
                    if (billingClientLifecycle2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                        throw null;
                    }
                    // The flow is hosted by this activity, and the launch event is logged only
                    // after launchBillingFlow returns without throwing.
                    billingClientLifecycle2.launchBillingFlow(upgradePremiumSwitchActivity,
                            skuDetails);
                    String substring2 = "zz_launch_billing_called".substring(0,
                            Math.min(40, 24));
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                    Bundle bundle2 = new Bundle();
                    FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics2.logEvent(substring2, bundle2);
                } else {
                    // Math.min(40, 27) keeps all 27 characters of the event name.
                    String substring3 = "zz_billing_skudetails_error".substring(0,
                            Math.min(40, 27));
                    Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                    Bundle bundle3 = new Bundle();
                    FirebaseAnalytics firebaseAnalytics3 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics3.logEvent(substring3, bundle3);
                    // Duration 0 is Toast.LENGTH_SHORT, and the screen is left open after the
                    // message.
                    Toast.makeText(upgradePremiumSwitchActivity.getApplicationContext(),
                            upgradePremiumSwitchActivity.getString(R.string.please_check_internet),
                            0).show();
                }
                break;
            }
        }
    }
}
