/*
 * Each instance does one job, picked by kind when it runs, with target cast to that job's type. A
 * target of the wrong type throws ClassCastException at that point, and an unknown kind throws
 * IllegalArgumentException. Most jobs act once. Kind 22 polls the media control and posts the view
 * model's pollRunnable again after one second while isPolling is set.
 */
package common;

import solmenia.android.tv.remote.R;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import com.connectsdk.service.capability.MediaControl;

import androidx.activity.Utils2;
import app.adapters.GoogleDriveAdapter;
import app.cast.CastManager;
import app.tvremote.viewmodels.MediaPlayerViewModel;
import app.tvremote.viewmodels.SlidePhotoViewModel;
import kotlin.jvm.functions.Function0;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.ui.activities.LaunchAdsActivity;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumOptionsActivity;
import solmenia.app.tvremote.ui.activities.UpgradePremiumSwitchActivity;
import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragments.imageonline.ImageOnlineFragment;
import solmenia.app.tvremote.ui.fragments.youtube.YouTubeFragment;

/**
 * Runs one of the app's delayed or posted actions, chosen by kind; target is the object the action
 * works on. These are the app's kinds of androidx.activity.TaskRunnable, whose other kinds are
 * library code.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run; only 11 to 22 are handled.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                AdManager manager = (AdManager) target;
                // Loads an interstitial only when none is held, so a repeated run does not replace
                // an ad already loaded.
                if (manager.interstitialAd == null) {
                    manager.loadInterstitial();
                }
                return;
            }
            case 12: {
                LaunchAdsActivity activity = (LaunchAdsActivity) target;
                // Opens MainActivity and finishes the launch screen, so back does not return to
                // it.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            // Kinds 13 to 15 show the close button of one of three premium screens, each with its
            // own binding type.
            case 13:
                ((UpgradePremiumActivity) target).binding.closeButton.setVisibility(View.VISIBLE);
                return;
            case 14:
                ((UpgradePremiumOptionsActivity) target).binding.closeButton.setVisibility(View.VISIBLE);
                return;
            case 15:
                ((UpgradePremiumSwitchActivity) target).binding.closeButton.setVisibility(View.VISIBLE);
                return;
            case 16: {
                CastsFragment fragment = (CastsFragment) target;
                // Hides the native ad layout only for premium users; for others the layout is left
                // as it is.
                if (Utils2.isPremium(PremiumStore.Companion)) {
                    fragment.binding.getRoot().findViewById(R.id.native_ad_layout).setVisibility(View.GONE);
                }
                return;
            }
            case 17: {
                GoogleDriveFragment fragment = (GoogleDriveFragment) target;
                // Resubmits the view model's current items; a fragment with no adapter yet is
                // skipped.
                GoogleDriveAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.submitList(fragment.getViewModel().items.getValue());
                }
                return;
            }
            case 18: {
                MenuItem searchItem = ((ImageOnlineFragment) target).searchItem;
                // The search view is expanded only once the fragment has set its menu item.
                if (searchItem != null) {
                    searchItem.expandActionView();
                }
                return;
            }
            case 19: {
                MenuItem searchItem = ((YouTubeFragment) target).searchItem;
                if (searchItem != null) {
                    searchItem.expandActionView();
                }
                return;
            }
            // Runs whatever Kotlin function was passed as target.
            case 20:
                ((Function0) target).invoke();
                return;
            case 21: {
                SlidePhotoViewModel viewModel = (SlidePhotoViewModel) target;
                // advanceDue is raised only while slideshowRunning holds true; otherwise the run
                // does nothing.
                if (viewModel.slideshowRunning.getValue()) {
                    viewModel.advanceDue.setValue(Boolean.TRUE);
                }
                return;
            }
            case 22: {
                MediaPlayerViewModel viewModel = (MediaPlayerViewModel) target;
                MediaControl control = CastManager.mediaControl;
                if (control != null) {
                    // The position is asked for on every tick.
                    control.getPosition(viewModel.positionListener);
                    // Duration is asked for only until a positive one is known: null or 0 asks
                    // again, 180000 stops asking.
                    if (viewModel.duration.getValue() == null || viewModel.duration.getValue() <= 0L) {
                        control.getDuration(viewModel.durationListener);
                    }
                    // The play state subscription is made once per view model, marked by
                    // subscribed.
                    if (!viewModel.subscribed) {
                        control.subscribePlayState(viewModel.playStateListener);
                        viewModel.subscribed = true;
                    }
                }
                // Rescheduling happens even with no media control, so polling keeps ticking until
                // isPolling is cleared.
                if (viewModel.isPolling) {
                    viewModel.handler.postDelayed(viewModel.pollRunnable, 1000L);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
