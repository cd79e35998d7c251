/*
 * Handles taps on the premium upgrade options screen, with one listener instance per control,
 * chosen by an integer code. Codes 1 to 3 each highlight one of the trial, monthly and lifetime
 * rows by restyling all three. Each also sets the continue button text, logs an analytics event
 * and stores a product id in the activity's selectedSku. Code 0 closes the screen with RESULT_OK.
 * Any other code acts as continue: it looks up selectedSku in the billing client's skuDetailsMap,
 * then either starts the purchase flow or shows a toast. Continue therefore buys whatever
 * selectedSku holds when it is tapped.
 */
package app.tvremote.callbacks;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.ReasonsLayoutBinding;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeOptionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. 0 closes, 1 to 3 select a row, and every other value is treated as
     * continue.
     */
    private final int action;
    private final UpgradePremiumOptionsActivity activity;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            // The caller receives RESULT_OK. overridePendingTransition is called right after
            // finish() so the stay and slide_down animations replace the default exit transition.
            case 0:
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                activity.overridePendingTransition(R.anim.stay, R.anim.slide_down);
                return;
            case 1: {
                // Each access re-reads activity.binding and checks it the way a Kotlin lateinit
                // property does. An unset binding throws UninitializedPropertyAccessException at
                // the first check, before any view is changed, and the throw null is never
                // reached.
                ReasonsLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Row backgrounds: the trial row gets the selected drawable and the monthly and
                // lifetime rows get the unselected one. All three are set on every tap, so any
                // earlier selection is cleared whatever it was.
                binding.trialLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_selected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.monthlyLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_unselected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.lifetimeLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_unselected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Radio icons: only trialRadio shows ic_round_selected and the other two show
                // ic_round_empty.
                binding.trialRadio.setImageResource(R.mipmap.ic_round_selected);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.monthlyRadio.setImageResource(R.mipmap.ic_round_empty);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.lifetimeRadio.setImageResource(R.mipmap.ic_round_empty);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // SRC_IN tints the icon's opaque pixels with the given color: iap_selected for the
                // chosen radio and black for the other two.
                binding.trialRadio.setColorFilter(ContextCompat.getColor(activity, R.color.iap_selected), PorterDuff.Mode.SRC_IN);

                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.lifetimeRadio.setColorFilter(ContextCompat.getColor(activity, android.R.color.black), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.monthlyRadio.setColorFilter(ContextCompat.getColor(activity, android.R.color.black), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Price texts follow the same rule: iap_selected for the chosen row and black for
                // the rest.
                binding.trialPriceText.setTextColor(ContextCompat.getColor(activity, R.color.iap_selected));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.lifetimePriceText.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The trial row sets button_trial_title, while the monthly and lifetime rows set
                // continue_title, so the button label follows the last row tapped.
                binding.continueButton.setText(activity.getString(R.string.button_trial_title));
                // Math.min(40, 25) is 25, the full length of this event name, so substring keeps
                // all of it. The 40 matches the 40-character limit Firebase Analytics puts on
                // event names.
                final String eventTitle = "zz_tap_start_yearly_trial".substring(0, Math.min(40, 25));
                final Bundle params = new Bundle();
                // Same lateinit check as for binding: an unset firebaseAnalytics throws
                // UninitializedPropertyAccessException before anything is logged.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventTitle, params);

                // The activity's trialSku is stored only when getSubSkus() contains it. Otherwise
                // the fixed id sub.yearly.trial is used. For example, if trialSku is absent from
                // that collection, selectedSku becomes sub.yearly.trial.
                activity.selectedSku = BillingClientLifecycle.Companion.getSubSkus().contains(activity.trialSku) ?
                        activity.trialSku : "sub.yearly.trial";

                return;
            }
            // Same restyling as case 1, with the monthly row as the selected one and the other two
            // reset.
            case 2: {
                ReasonsLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_unselected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Only the monthly row gets the selected background.
                binding.monthlyLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_selected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.lifetimeLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_unselected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialRadio.setImageResource(R.mipmap.ic_round_empty);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Only monthlyRadio shows the selected icon.
                binding.monthlyRadio.setImageResource(R.mipmap.ic_round_selected);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.lifetimeRadio.setImageResource(R.mipmap.ic_round_empty);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialRadio.setColorFilter(ContextCompat.getColor(activity, android.R.color.black), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // monthlyRadio is tinted iap_selected and the trial and lifetime radios black.
                binding.monthlyRadio.setColorFilter(ContextCompat.getColor(activity, R.color.iap_selected), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.lifetimeRadio.setColorFilter(ContextCompat.getColor(activity, android.R.color.black), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialPriceText.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Only the monthly price text turns iap_selected.
                binding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, R.color.iap_selected));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.lifetimePriceText.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // continue_title replaces any trial label left by an earlier tap on the trial row.
                binding.continueButton.setText(activity.getString(R.string.continue_title));
                // zz_tap_upgrade_monthly is 22 characters, and min(40, 22) is 22, so the whole
                // name is kept.
                final String eventTitle = "zz_tap_upgrade_monthly".substring(0, Math.min(40, 22));
                final Bundle params = new Bundle();
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventTitle, params);
                // Falls back to sub.monthly when monthlySku is not in getSubSkus(), the same rule
                // as for the trial row.
                activity.selectedSku = BillingClientLifecycle.Companion.getSubSkus().contains(activity.monthlySku) ?
                        activity.monthlySku : "sub.monthly";
                return;
            }

            // Same restyling again, with the lifetime row selected and the trial and monthly rows
            // reset.
            case 3: {
                ReasonsLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_unselected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.monthlyLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_unselected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Only the lifetime row gets the selected background.
                binding.lifetimeLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.background_iap_selected_rounded));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialRadio.setImageResource(R.mipmap.ic_round_empty);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.monthlyRadio.setImageResource(R.mipmap.ic_round_empty);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Only lifetimeRadio shows the selected icon.
                binding.lifetimeRadio.setImageResource(R.mipmap.ic_round_selected);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialRadio.setColorFilter(ContextCompat.getColor(activity, android.R.color.black), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.monthlyRadio.setColorFilter(ContextCompat.getColor(activity, android.R.color.black), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // lifetimeRadio is tinted iap_selected and the other two radios black.
                binding.lifetimeRadio.setColorFilter(ContextCompat.getColor(activity, R.color.iap_selected), PorterDuff.Mode.SRC_IN);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.trialPriceText.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.monthlyPriceText.setTextColor(ContextCompat.getColor(activity, android.R.color.black));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // Only the lifetime price text turns iap_selected.
                binding.lifetimePriceText.setTextColor(ContextCompat.getColor(activity, R.color.iap_selected));
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.continueButton.setText(activity.getString(R.string.continue_title));
                // zz_tap_upgrade_onetime is also 22 characters, so substring returns it unchanged.
                final String eventTitle = "zz_tap_upgrade_onetime".substring(0, Math.min(40, 22));
                final Bundle params = new Bundle();
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventTitle, params);
                // Unlike the other two rows, no lookup in getSubSkus() is made: the id stored is
                // always onetime.
                activity.selectedSku = "onetime";
                return;
            }

            // The continue action. It logs zz_tap_continue_iap (19 characters, kept whole), then
            // tries to buy the product whose id is in selectedSku.
            default: {
                final String eventTitle = "zz_tap_continue_iap".substring(0, Math.min(40, 19));
                final Bundle params = new Bundle();
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventTitle, params);
                // Read at tap time, so the purchase follows the last row selected, or the
                // activity's own value if no row was tapped.
                final String sku = activity.selectedSku;
                BillingClientLifecycle billingClientLifecycle = activity.billingClientLifecycle;
                if (billingClientLifecycle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                    throw null;
                }
                // get returns null when the map has no SkuDetails for this id, and that null takes
                // the else branch with its error event and toast.
                final SkuDetails skuDetails = (SkuDetails) billingClientLifecycle.skuDetailsMap.get(sku);
                if (skuDetails != null) {
                    billingClientLifecycle = activity.billingClientLifecycle;
                    if (billingClientLifecycle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                        throw null;
                    }
                    // The activity is passed so the billing UI opens over it. The event after this
                    // call records that launch was requested, not that a purchase finished. Its
                    // name, zz_launch_billing_called, is 24 characters and kept whole.
                    billingClientLifecycle.launchBillingFlow(activity, skuDetails);
                    final String eventTitle3 = "zz_launch_billing_called".substring(0, Math.min(40, 24));
                    final Bundle params3 = new Bundle();
                    firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(eventTitle3, params3);
                } else {
                    // zz_billing_skudetails_error is 27 characters, so min(40, 27) keeps it whole.
                    final String eventTitle2 = "zz_billing_skudetails_error".substring(0, Math.min(40, 27));
                    final Bundle params2 = new Bundle();
                    firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(eventTitle2, params2);
                    // The toast uses the application context and shows the please_check_internet
                    // string for the short duration.
                    final Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_check_internet), Toast.LENGTH_SHORT);
                    toast.show();
                }

                return;
            }
        }
    }

    /**
     * callbackAction picks the branch onClick runs for this instance.
     */
    public UpgradeOptionClickListener(UpgradePremiumOptionsActivity activity, int callbackAction) {
        this.action = callbackAction;
        this.activity = activity;
    }
}
