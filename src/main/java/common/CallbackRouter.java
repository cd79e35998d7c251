/*
 * One class serves several listener interfaces, so a single object can be handed to navigation,
 * ads, gms tasks, activity results, swipe refresh or a tab mediator. kind chooses the branch where
 * an interface has more than one use, and target is cast to the type that branch expects. A target
 * of the wrong type for its kind fails with ClassCastException when the callback runs.
 * onActivityResult and onComplete each treat one kind specially and send every other kind to their
 * second branch.
 */
package common;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.Utils2;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.journeyapps.barcodescanner.ScanIntentResult;

import org.greenrobot.eventbus.EventBus;

import app.media.PreferenceStore;
import app.tvremote.input.TextInputDialog;
import app.tvremote.viewmodels.GoogleAuthViewModel;
import app.tvremote.viewmodels.GoogleDriveViewModel;
import events.ConfigFetchedEvent;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;
import solmenia.app.tvremote.ui.fragments.audio.AudioViewPagerFragment;
import solmenia.app.tvremote.ui.fragments.gallery.PhotosFragment;
import solmenia.app.tvremote.ui.fragments.gallery.VideosFragment;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;

/**
 * The app's callbacks, chosen by kind; target is the object the callback works on. These are the
 * app's kinds of app.compat.CallbackRouter, whose other kinds are library code. Kinds: 0 bottom
 * navigation, 15 native ad loaded, 16 remote config fetched, 18 text input or voice search after
 * the premium check, 21 apps pull-to-refresh, 22-24 tab titles, 25 QR scan result, 26 Drive
 * sign-in failure; any other gms task completion is the Google sign-in result.
 */
public final class CallbackRouter implements
        NavigationBarView.OnItemSelectedListener,
        NativeAd.OnNativeAdLoadedListener,
        OnCompleteListener,
        OnFailureListener,
        ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener,
        TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Read only by onActivityResult, onComplete and onConfigureTab; the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object value) {
        // The returned value is not read here: deviceEnabled is refreshed from the premium state,
        // and the mode stored earlier in MainViewModel picks the next step.
        if (kind == 18) {
            MainActivity mainActivity = (MainActivity) target;
            mainActivity.getMainViewModel().deviceEnabled = Utils2.isPremium(PremiumStore.Companion);
            // Mode 4 opens the text input dialog and mode 5 starts voice search; any other mode
            // only updates deviceEnabled.
            if (mainActivity.getMainViewModel().mode == 4) {
                new TextInputDialog().show(mainActivity.getSupportFragmentManager(), "INPUT_Fragment");
            } else if (mainActivity.getMainViewModel().mode == 5) {
                mainActivity.launchVoiceSearch();
            }
            return;
        }
        // Every other kind is taken as the QR scan result for a ScreenMirrorFragment.
        ScreenMirrorFragment screenMirrorFragment = (ScreenMirrorFragment) target;
        String contents = ((ScanIntentResult) value).getContents();
        // A cancelled scan gives null contents, so nothing is sent or logged.
        if (contents != null) {
            screenMirrorFragment.sendRedirectCode(contents);
            FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            firebaseAnalytics.logEvent("zz_scanned_qr_code", new Bundle());
        }
    }

    @Override
    public void onComplete(Task task) {
        // fetchValues runs before the event is posted, so ConfigFetchedEvent subscribers run after
        // it has finished.
        if (kind == 16) {
            ((RemoteConfig2) target).fetchValues();
            EventBus.getDefault().post(new ConfigFetchedEvent());
            return;
        }
        try {
            @SuppressWarnings("unchecked") Task<GoogleSignInAccount> signIn = (Task<GoogleSignInAccount>) task;
            // getResult(ApiException.class) rethrows a failed sign-in as ApiException, caught
            // below, so a failed sign-in stores nothing and requests no token.
            String serverAuthCode = signIn.getResult(ApiException.class).getServerAuthCode();
            // A missing server auth code is stored and passed on as an empty string, not null.
            String code = serverAuthCode != null ? serverAuthCode : "";
            // PreferenceStore is created here if nothing has made it yet.
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = new PreferenceStore();
            }
            // put takes the value first and the key second.
            PreferenceStore.instance.put(code, "google_server_auth_code");
            GoogleAuthViewModel.fetchGoogleToken(code);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure of the task this is attached to sets signedIn to false.
     */
    @Override
    public void onFailure(Exception e) {
        ((GoogleDriveViewModel) target).signedIn.setValue(Boolean.FALSE);
    }

    /**
     * Each loaded native ad is appended to the AdManager's list.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        ((AdManager) target).nativeAds.add(ad);
    }

    @Override
    public void onRefresh() {
        ((AppsFragment) target).getViewModel().loadApps(true);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Kind 22 gives the audio pager three titles: position 0 all, 1 album, any later position
        // artist. Kind 23 and every other kind give position 0 all and any other position album.
        switch (kind) {
            case 22: {
                Resources resources = ((AudioViewPagerFragment) target).requireContext().getResources();
                tab.setText(resources.getText(position == 0 ? R.string.all : position == 1 ? R.string.album : R.string.artist));
                return;
            }
            case 23: {
                PhotosFragment photosFragment = (PhotosFragment) target;
                // A fragment with no context leaves the tab untitled rather than letting
                // requireContext throw.
                if (photosFragment.getContext() != null) {
                    tab.setText(photosFragment.requireContext().getResources().getText(position == 0 ? R.string.all : R.string.album));
                }
                return;
            }
            default: {
                VideosFragment videosFragment = (VideosFragment) target;
                if (videosFragment.getContext() != null) {
                    tab.setText(videosFragment.requireContext().getResources().getText(position == 0 ? R.string.all : R.string.album));
                }
            }
        }
    }

    /**
     * Navigates to the item's destination with the default navigation animations. Items of the
     * primary menu categories pop back to the graph's start destination, keeping its state.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        NavController navController = (NavController) target;
        NavDestination currentDestination = navController.getCurrentDestination();
        // The current destination's parent graph is searched for the item's id to pick between
        // activity and fragment animations.
        NavGraph parent = currentDestination.getParent();
        NavOptions.Builder builder = new NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true);
        // Activity destinations take the R.anim view animations; any other destination, or an id
        // not found in that graph, takes the R.animator property animations.
        if (parent.findNode(item.getItemId()) instanceof ActivityNavigator.Destination) {
            builder.setEnterAnim(R.anim.nav_default_enter_anim).setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim).setPopExitAnim(R.anim.nav_default_pop_exit_anim);
        } else {
            builder.setEnterAnim(R.animator.nav_default_enter_anim).setExitAnim(R.animator.nav_default_exit_anim)
                    .setPopEnterAnim(R.animator.nav_default_pop_enter_anim).setPopExitAnim(R.animator.nav_default_pop_exit_anim);
        }
        // 196608 is 0x30000; only items whose order has none of those bits set pop to the start
        // destination, saving the popped state. An order of 2 pops; an order of 0x30001 keeps the
        // back stack.
        if ((item.getOrder() & 196608) == 0) {
            builder.setPopUpTo(NavGraph.Companion.findStartDestination(navController.getGraph()).getId(), false, true);
        }
        try {
            // navigate throws IllegalArgumentException for an id it cannot reach, which is
            // reported as an unselected item.
            navController.navigate(item.getItemId(), null, builder.build());
            NavDestination destination = navController.getCurrentDestination();
            // The item counts as selected if the new destination or any of its parent graphs has
            // the item's id, so an item that opens a nested graph is still selected.
            for (NavDestination d = destination; d != null; d = d.getParent()) {
                if (d.getId() == item.getItemId()) {
                    return true;
                }
            }
            return false;
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }
}
