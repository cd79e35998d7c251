/*
 * Runs one UI action on a MainActivity, chosen by an integer code fixed at construction: a review
 * prompt, the upgrade screen, a menu refresh, a repeating mirror task, dialog handling, or ad
 * removal for premium users. run() reads and writes the activity's fields directly, and each case
 * returns without effect when its guard fails.
 */
package app.tvremote.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.remote.SamsungRemoteController;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.MirrorScreenTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import androidx.activity.Utils2;

public final class MainActivityTask implements Runnable {
    /**
     * Codes 0 to 7 each have their own case; any other value takes the default branch.
     */
    private final int action;

    private final MainActivity activity;

    public MainActivityTask(final MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The prompt is shown only while the activity's isResumed flag is set and it is
                // not finishing.
                if (!activity.isResumed || activity.isFinishing()) {
                    return;
                }
                try {
                    common.ReviewPrompt.show(activity, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    final String eventTitle = "zz_rate_app_exception";
                    final Bundle params = new Bundle();
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    // This is a Kotlin lateinit check: an unset firebaseAnalytics throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                    firebaseAnalytics.logEvent(eventTitle, params);
                }
                break;

            case 1:
                // The upgrade screen opens only for non-premium users, and only while the
                // application's isInitialized flag is false.
                if (!Utils2.isPremium(PremiumStore.Companion) && !RemoteApplication.Companion.getInstance().isInitialized) {
                    activity.openUpgrade(false);
                }
                break;

            case 2:
                activity.invalidateOptionsMenu();
                break;

            case 3:
                // Runs the task right away and then every 750 ms.
                activity.autoHideTimer = new Timer();
                // java.util.Timer runs MirrorScreenTask on the timer's own background thread, not
                // on the UI thread.
                activity.autoHideTimer.schedule(new MirrorScreenTask(activity), 0, 750);
                break;

            // Cases 4 and 5 have the same effect: each dismisses the progress dialog when one
            // exists.
            case 4:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                return;
            case 5:
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    return;
                }
                return;
            case 6:
                // The error dialog's OK button has a null listener, so tapping it only closes the
                // dialog.
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.error))
                        .setMessage(activity.getString(R.string.wrong_pin))
                        .setPositiveButton(activity.getString(R.string.ok), null);
                Dialog adbKeyDialog = builder.create();
                adbKeyDialog.show();

                return;
            case 7:
                // The wait dialog shows only while the remote is not connected, the activity is
                // not destroyed, and the dialog has been created.
                if (!SamsungRemoteController.connected && !activity.isDestroyed()
                        && activity.waitAllowanceDialog != null) {
                    activity.waitAllowanceDialog.show();
                    return;
                }
                return;
            default:
                // Non-premium users return at once. For premium users, the ad views are cleared
                // and the upgrade menu item is hidden, and each step is skipped when its field is
                // null.
                if (!Utils2.isPremium(PremiumStore.Companion)) {
                    return;
                }
                if (activity.adContainer != null) {
                    activity.adContainer.removeAllViews();
                }
                if (activity.upgradeMenuItem != null) {
                    activity.upgradeMenuItem.setVisible(false);
                }
                return;
        }
    }
}
