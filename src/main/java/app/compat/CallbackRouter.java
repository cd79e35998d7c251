/*
 * Implements many single-method callback interfaces in one class, with each instance bound to a
 * target object and an integer kind fixed at construction. Each callback casts target to the type
 * it expects. Methods that serve several uses switch on kind to choose both the cast and the
 * action, and their default branch takes every unlisted kind. Methods that ignore kind, such as
 * onCommitContent or onNavigationItemSelected, rely on the creator passing a matching target; a
 * mismatched pair fails with ClassCastException only when the callback fires. Several branches log
 * a Firebase Analytics event through the application's shared instance after acting.
 */
package app.compat;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import accessibility.ViewCommand;
import bus.EventDispatcher;
import capture.CastHelper;
import cast.CastFragment;
import app.tvremote.input.TextInputDialog;
import events.ConfigFetchedEvent;
import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.helpers.RemoteConfig2;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.audio.AudioViewPagerFragment;
import solmenia.app.tvremote.ui.fragments.gallery.PhotosFragment;
import solmenia.app.tvremote.ui.fragments.gallery.VideosFragment;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;
import inputmethod.CommitContentListener;
import inputmethod.InputContent;
import navigation.ActivityNavigator;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavGraph;
import navigation.NavOptions;
import navigationui.NavigationUI;
import permissions.PermissionFragment;
import scanner.ScanResult;
import text.StringSlicer;
import app.media.CallbackClickListener;
import app.media.DismissClickListener;
import app.media.PreferenceStore;
import viewcontent.ContentPayload;
import viewcontent.ViewContentCompat;
import app.tvremote.viewmodels.GoogleAuthViewModel;
import viewmodels.ResultViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class CallbackRouter implements
        CommitContentListener,
        NavigationBarView.OnItemSelectedListener,
        SegmentedButton.a_2,
        SynchronizationGuard.CriticalSection,
        ViewCommand,
        Deferred.DeferredHandler,
        Continuation,
        SuccessContinuation,
        NativeAd.OnNativeAdLoadedListener,
        OnCompleteListener,
        com.google.android.play.core.tasks.OnCompleteListener,
        ActivityResultCallback,
        SwipeRefreshLayout.f_2,
        TabLayoutMediator.TabConfigurationStrategy,
        OnFailureListener {

    /**
     * Chooses the branch only in the callbacks that switch on it; the others ignore it.
     */
    public final int kind;
    /**
     * Cast without a null check everywhere except the Play Core onComplete, where a null Function0
     * is skipped.
     */
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 18, 19, 20 and the default serve four different launchers, so value is read as an
     * ActivityResult, a Boolean or a ScanResult depending on kind; kind 18 never reads value.
     */
    @Override
    public final void onActivityResult(Object value) {
        switch (kind) {
            case 18: {
                MainActivity mainActivity = (MainActivity) target;
                // deviceEnabled is refreshed before the follow-up is chosen. Mode 4 then opens the
                // text input dialog, mode 5 starts voice search, and any other mode does nothing
                // more.
                mainActivity.getMainViewModel().deviceEnabled = androidx.activity.e.k(PremiumStore.companion);
                if (mainActivity.getMainViewModel().mode == 4) {
                    new TextInputDialog().show(mainActivity.getSupportFragmentManager(), "INPUT_Fragment");
                } else if (mainActivity.getMainViewModel().mode == 5) {
                    mainActivity.launchVoiceSearch();
                }
                return;
            }
            case 19: {
                CastFragment castFragment = (CastFragment) target;
                ActivityResult activityResult = (ActivityResult) value;
                // Any value other than -1 goes to the else branch, which requests permission
                // again, clears castPermitted and shows the required-permission message.
                if (activityResult.a == -1) {
                    Intent intent = activityResult.b;
                    // A -1 result without data cannot be handled, so it throws here rather than
                    // passing null on.
                    if (intent == null) {
                        throw new IllegalArgumentException("onActivityResult: data = null".toString());
                    }
                    new CastHelper.ResultHandler(intent).handle(castFragment);
                } else {
                    CastHelper.PermissionRequester.instance.requestPermission(castFragment);
                    castFragment.castPermitted = false;
                    castFragment.showPermissionMessage(R.string.permission_activity_cast_permission_required_title,
                            R.string.permission_activity_cast_permission_required);
                }
                return;
            }
            case 20: {
                PermissionFragment permissionFragment = (PermissionFragment) target;
                Boolean bool = (Boolean) value;
                if (!bool) {
                    FragmentActivity activity = permissionFragment.requireActivity();
                    // Below API 23 the dialog always shows; from 23 on it shows only when
                    // shouldShowRequestPermissionRationale returns false for
                    // READ_EXTERNAL_STORAGE.
                    boolean showDialog = Build.VERSION.SDK_INT >= 23 ? !ActivityCompat.Api23Impl.shouldShowRequestPermissionRationale(activity, "android.permission.READ_EXTERNAL_STORAGE") : true;
                    if (showDialog) {
                        Context requireContext = permissionFragment.requireContext();
                        String string = permissionFragment.getString(R.string.permission_needed);
                        String string2 = permissionFragment.getString(R.string.message_permission_authorize);
                        String string3 = permissionFragment.getString(R.string.ok);
                        PermissionFragment.OpenSettingsListener openSettingsListener = new PermissionFragment.OpenSettingsListener(permissionFragment);
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext);
                        builder.setTitle(string);
                        builder.setMessage(string2);
                        builder.setCancelable(true);
                        // The positive button runs OpenSettingsListener wrapped in a
                        // CallbackClickListener; the cancel button gets a DismissClickListener.
                        builder.setPositiveButton(string3, new CallbackClickListener(openSettingsListener, 0));
                        builder.setNegativeButton(requireContext.getString(R.string.cancel), new DismissClickListener(0));
                        AlertDialog create = builder.create();
                        create.show();
                    }
                }
                // The handler gets the result whether it is granted or not, and it runs right
                // after show returns, without waiting for the dialog.
                Function1 function1 = permissionFragment.handler;
                function1.invoke(bool);
                return;
            }
            default: {
                // Default kind: a scan with null contents is ignored; otherwise the code is sent
                // and then the scan event is logged.
                ScreenMirrorFragment screenMirrorFragment = (ScreenMirrorFragment) target;
                ScanResult scanResult = (ScanResult) value;
                String str2 = scanResult.contents;
                if (str2 != null) {
                    screenMirrorFragment.sendRedirectCode(str2);
                    // The literal is 18 characters long, so substring(0, min(40, 18)) keeps it
                    // whole; the 40 cap matches Firebase's 40-character limit on event names.
                    String eventName = "zz_scanned_qr_code".substring(0, Math.min(40, 18));
                    Bundle bundle = new Bundle();
                    FirebaseAnalytics firebaseAnalytics = RemoteApplication.InstanceHolder.getInstance2().firebaseAnalytics;
                    firebaseAnalytics.logEvent(eventName, bundle);
                }
                return;
            }
        }
    }

    /**
     * With bit 1 set on API 25 or later, the content URI permission is requested first, and a
     * failure returns false so the content is not inserted. The content then becomes a one-item
     * ClipData passed to the view's receive-content path.
     */
    @Override
    public final boolean onCommitContent(InputContent inputContent, int i, Bundle bundle) {
        Bundle bundle2;
        View view = (View) target;
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContent.impl.getInputContentInfo();
            // The caller's bundle is copied rather than changed, so adding the content info leaves
            // the IME's own extras untouched. Below API 25, or without the flag, bundle passes
            // through unchanged.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            bundle = bundle2;
        }
        ClipData clipData = new ClipData(inputContent.impl.getDescription(), new ClipData.Item(inputContent.impl.getContentUri()));
        ContentPayload.Builder payloadBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            payloadBuilder = new ContentPayload.PlatformBuilder(clipData, 2);
        } else {
            payloadBuilder = new ContentPayload.CompatBuilder(clipData, 2);
        }
        payloadBuilder.setLinkUri(inputContent.impl.getLinkUri());
        payloadBuilder.setExtras(bundle);
        // Returns true only when performReceiveContent returns null; any non-null payload makes
        // the result false.
        return ViewContentCompat.performReceiveContent(view, payloadBuilder.build()) == null;
    }

    /**
     * Acts only when billingResult.a is 0, and any other value returns without effect. A non-empty
     * list fills skuDetailsMap keyed by productId, while a null or empty list logs
     * zz_load_price_failed instead.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, ArrayList list) {
        BillingClientLifecycle billingClientLifecycle = (BillingClientLifecycle) target;
        if (billingResult.a == 0) {
            if (!(list == null ? Collections.emptyList() : list).isEmpty()) {
                // The map is locked while it is filled and while Boolean.TRUE is passed to
                // productsLoaded.i, so readers that synchronize on it see a whole batch; a
                // repeated productId keeps the last entry.
                synchronized (billingClientLifecycle.skuDetailsMap) {
                    if (list != null) {
                        Iterator<SkuDetails> it = list.iterator();
                        while (it.hasNext()) {
                            SkuDetails next = it.next();
                            Map<String, SkuDetails> map = billingClientLifecycle.skuDetailsMap;
                            String optString = next.b.optString("productId");
                            map.put(optString, next);
                        }
                    }
                    billingClientLifecycle.productsLoaded.i(Boolean.TRUE);
                }
                return;
            }
            String eventName = StringSlicer.take(40, 20, "zz_load_price_failed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Bundle bundle = new Bundle();
            FirebaseAnalytics firebaseAnalytics = RemoteApplication.InstanceHolder.getInstance2().firebaseAnalytics;
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Kind 16 reads the fetched values and posts ConfigFetchedEvent whatever the task's outcome,
     * since task is never read there; the default handles a Google sign-in task.
     */
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 16: {
                RemoteConfig2 remoteConfig2 = (RemoteConfig2) target;
                remoteConfig2.fetchValues();
                EventDispatcher.getDefault().post(new ConfigFetchedEvent());
                return;
            }
            default: {
                try {
                    String str = "";
                    // getResult throws ApiException for a failed sign-in, which skips both storage
                    // and the token fetch. A null server auth code becomes the empty string, which
                    // is still stored and sent.
                    String serverAuthCode = ((GoogleSignInAccount) task.getResult(ApiException.class)).getServerAuthCode();
                    if (serverAuthCode != null) {
                        str = serverAuthCode;
                    }
                    // PreferenceStore.instance is created here if nothing has set it yet.
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = new PreferenceStore();
                    }
                    PreferenceStore preferenceStore = PreferenceStore.instance;
                    if (preferenceStore != null) {
                        preferenceStore.putString(str, "google_server_auth_code");
                    }
                    GoogleAuthViewModel.fetchGoogleToken(str);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Tab positions map to labels. Kind 22 gives 0 all, 1 album and any other position artist;
     * kind 23 and the default give 0 all and any other position album.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (kind) {
            case 22: {
                AudioViewPagerFragment audioViewPagerFragment = (AudioViewPagerFragment) target;
                if (i != 0) {
                    Resources resources = audioViewPagerFragment.requireContext().getResources();
                    if (i != 1) {
                        tab.setText(resources.getText(R.string.artist));
                        return;
                    } else {
                        tab.setText(resources.getText(R.string.album));
                        return;
                    }
                }
                tab.setText(audioViewPagerFragment.requireContext().getResources().getText(R.string.all));
                return;
            }
            case 23: {
                PhotosFragment photosFragment = (PhotosFragment) target;
                // The photo and video tabs skip labelling when the fragment has no context, where
                // requireContext would throw.
                if (photosFragment.getContext() != null) {
                    Resources resources2 = photosFragment.requireContext().getResources();
                    int i2 = R.string.all;
                    CharSequence str3 = resources2.getText(i == 0 ? i2 : R.string.album);
                    tab.setText(str3);
                }
                return;
            }
            default: {
                VideosFragment videosFragment = (VideosFragment) target;
                if (videosFragment.getContext() != null) {
                    Resources resources3 = videosFragment.requireContext().getResources();
                    int i3 = R.string.all;
                    tab.setText(resources3.getText(i == 0 ? i3 : R.string.album));
                }
                return;
            }
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The clicked item decides the animations and back-stack options. The method then
        // navigates and reports success only if the new destination matches the item.
        final NavController navController = (NavController) target;
        NavDestination currentDestination = navController.getCurrentDestination();
        final NavGraph parent = currentDestination.parent;

        int enterAnim;
        int exitAnim;
        int popEnterAnim;
        int popExitAnim;
        // Activity destinations get the R.anim set; every other destination gets the R.animator
        // set.
        if (parent.findNode(item.getItemId(), true) instanceof ActivityNavigator.Destination) {
            enterAnim = R.anim.nav_default_enter_anim;
            exitAnim = R.anim.nav_default_exit_anim;
            popEnterAnim = R.anim.nav_default_pop_enter_anim;
            popExitAnim = R.anim.nav_default_pop_exit_anim;
        } else {
            enterAnim = R.animator.nav_default_enter_anim;
            exitAnim = R.animator.nav_default_exit_anim;
            popEnterAnim = R.animator.nav_default_pop_enter_anim;
            popExitAnim = R.animator.nav_default_pop_exit_anim;
        }

        // items outside the secondary menu category pop back to the graph's start destination
        int flags = item.getOrder() & 196608;
        boolean restore;
        int popUpTo;
        // For example, an order of 0x30005 masks to 0x30000, so popUpTo stays -1 and restore is
        // false; an order of 3 masks to 0, which pops to the start destination with restore on.
        if (flags == 0) {
            popUpTo = NavGraph.Companion.findStartDestination(navController.getGraph()).id;
            restore = true;
        } else {
            popUpTo = -1;
            restore = false;
        }

        NavOptions options = new NavOptions(true, true, popUpTo, false, restore,
                enterAnim, exitAnim, popEnterAnim, popExitAnim);

        try {
            // navigate throws IllegalArgumentException for an id it cannot reach, which returns
            // false so the bar does not show the item as selected.
            navController.navigate(item.getItemId(), null, options);
            NavDestination destination = navController.getCurrentDestination();
            // A null current destination, or one that does not match the item, also returns false.
            return destination != null && NavigationUI.matchDestination(destination, item.getItemId());
        } catch (IllegalArgumentException unused) {
            return false;
        }
    }

    /**
     * Runs whatever the review task's outcome, since task is never read. It increments
     * androidx.databinding.a_2.d, logs zz_review_inapp_completed, and then calls the Function0
     * target if it is non-null.
     */
    @Override
    public final void onComplete(com.google.android.play.core.tasks.Task task) {
        Function0 function0 = (Function0) target;
        androidx.databinding.a_2.d++;
        String eventName = StringSlicer.take(40, 25, "zz_review_inapp_completed", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.InstanceHolder.getInstance2().firebaseAnalytics;
        firebaseAnalytics.logEvent(eventName, bundle);
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Kinds 4 to 6 and the default each pick the store or scheduler call to run, and its result is
     * returned unchanged.
     */
    @Override
    public final Object execute() {
        switch (kind) {
            case 4:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            case 5:
                return ((EventStore) target).cleanUp();
            case 6:
                return Uploader.i((Uploader) target);
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    /**
     * The provider goes straight to the proxy's static helper, with target as the first argument.
     */
    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public final void onFailure(Exception e) {
        // Any failure sets loadResult to false, and the exception itself is dropped.
        ResultViewModel resultViewModel = (ResultViewModel) target;
        resultViewModel.loadResult.k(Boolean.FALSE);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Each loaded ad is appended to nativeAds in arrival order.
        AdManager adManager = (AdManager) target;
        adManager.nativeAds.add(ad);
    }

    @Override
    public final boolean perform(View view, ViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.c((BottomSheetDragHandleView) target, view, arguments);
    }

    /**
     * As a SuccessContinuation, target is the fetch response and o is the container handed on by
     * the previous task.
     */
    @Override
    public final Task then(Object o) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) o);
    }

    /**
     * Kinds 10 and 11 pass target and the finished task to Crashlytics helpers, and the default
     * passes them to a remote config helper.
     */
    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 10:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            case 11:
                return Utils.c((CountDownLatch) target, task);
            default:
                return FirebaseRemoteConfig.h((Task) target, task);
        }
    }
}
