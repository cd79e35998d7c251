/*
 * Loads app-open ads and shows one when the app comes back to the foreground. The constructor
 * registers this object for activity callbacks and for process lifecycle events. The activity
 * callbacks keep currentActivity pointing at the latest started or resumed activity. The process
 * onStart either shows a cached ad on that activity or starts loading one. A loaded ad counts as
 * available for four hours, and showing goes through AdManager's shared interval so both ad types
 * keep the same spacing.
 */
package solmenia.app.tvremote.helpers;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.Utils2;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.media.AppOpenAdCallback;

import solmenia.app.tvremote.application.RemoteApplication;

import java.util.Date;

public final class AppOpenManager implements DefaultLifecycleObserver, android.app.Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    /**
     * Static and not changed in this class; onStart reads it so that no ad is shown while another
     * is on screen.
     */
    public static boolean isShowingAd = false;
    /**
     * Zero until the first load; isAdAvailable still returns false then, because appOpenAd is
     * null.
     */
    public long loadTime = 0;

    public final RemoteApplication application;
    public Activity currentActivity;

    public AppOpenManager(RemoteApplication appController) {
        this.application = appController;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Request an ad
     */
    @SuppressWarnings("deprecation")
    public void loadAd() {
        // Skip if an ad is already available or ads are disabled
        if (isAdAvailable() || PremiumStore.Companion.getInstance() == null
                || Utils2.isPremium(PremiumStore.Companion)) {
            return;
        }

        // Initialize the loadCallback
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = new Date().getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        // The ad unit ID is read from remote config on each request, so a value copied in later by
        // fetchValues applies to the next load.
        AppOpenAd.load(application, RemoteConfig2.holder.getInstance().appOpenAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        boolean shouldShow = !isShowingAd && isAdAvailable();
        PremiumStore.SingletonAccess premiumStore = PremiumStore.Companion;
        if (premiumStore.getInstance() == null || Utils2.isPremium(premiumStore)) {
            shouldShow = false;
        }
        AdManager manager = AdManager.instance;
        // Every failed condition here leads to loadAd, which returns at once for premium users. A
        // null currentActivity is the exception: it skips both showing and loading.
        if (manager != null && manager.isIntervalElapsed() && shouldShow) {
            Activity act = currentActivity;
            if (act != null) {
                AppOpenAdCallback fullScreenContentCallback =
                        new AppOpenAdCallback(this, null);

                // Marking the interval before the show means a following interstitial must wait
                // the full fullAdIntervalSeconds.
                AdManager.instance.markShown();

                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                }

                appOpenAd.show(act);

                // Log analytics event.
                var eventName = "zz_show_app_open_ads".substring(0, Math.min(40, 20));

                // The event name above takes min(40, 20) = 20 characters, the full length of the
                // literal, which keeps it within the 40-character limit Firebase Analytics sets
                // for event names.
                Bundle bundle = new Bundle();
                var firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics.logEvent(eventName, bundle);
            }
        } else {
            loadAd();
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    public final boolean isAdAvailable() {
        // 1000 * 3600 * 4 = 14,400,000 ms. An ad loaded longer ago than that counts as
        // unavailable, so onStart starts a new load.
        boolean dateDifference = (new Date().getTime() - loadTime) < (1000 * 3600 * 4);
        return (appOpenAd != null && dateDifference);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared on destroy so a finished activity is not used to show an ad. It is not cleared
        // on stop, so the last stopped activity can still be the target.
        currentActivity = null;
    }
}
