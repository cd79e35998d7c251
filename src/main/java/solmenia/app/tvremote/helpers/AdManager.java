/*
 * Shows interstitial ads under frequency limits and preloads native ads, logging load and show
 * events to Firebase Analytics through the application instance. The constructor starts the first
 * interstitial load, each dismissal starts the next one, and isLoading keeps at most one
 * interstitial request running. showInterstitial chooses between showing the ad, offering an
 * in-app purchase fallback, or just telling the caller it is done. The choice depends on premium
 * status, the lastShownTime spacing and remote config values. AppOpenManager shares that spacing
 * through isIntervalElapsed and markShown.
 */
package solmenia.app.tvremote.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import common.CallbackRouter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import app.media.AdErrorLogger;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;

import java.util.ArrayList;
import java.util.Date;

import text.StringSlicer;

public final class AdManager {

    @SuppressLint("StaticFieldLeak")
    public static AdManager instance;
    public static final Lock lock = new Lock();
    public static final class Lock {

    }

    public final Context context;
    /**
     * Listener for the interstitial now on screen. It is replaced on every show and cleared if the
     * ad fails to show, so a failed show never calls onAdClosed.
     */
    public AdCloseListener closeListener;

    public InterstitialAd interstitialAd;
    public AdView adView;

    /**
     * Counts calls to showEveryNth since the last time it triggered.
     */
    public int adCounter = 0;
    /**
     * Zero means no ad has been shown yet, so the first isIntervalElapsed check returns true.
     */
    public long lastShownTime = 0;
    public boolean isLoading = false;

    public ArrayList<NativeAd> nativeAds;
    public Date lastLoadTime;

    public AdManager(Context context) {
        this.context = context;
        nativeAds = new ArrayList<>();
        lastLoadTime = new Date(0);
        loadInterstitial();
        // Native ads are skipped only when the user is premium and native ads are also off in
        // remote config. A premium user with native ads on still gets the request below.
        if (androidx.activity.Utils2.isPremium(PremiumStore.Companion) && !RemoteConfig2.holder.getInstance().enableNativeAds) {
            return;
        }

        var builder = new AdLoader.Builder(context, context.getResources().getString(R.string.admob_native_unit));
        var adLoader = builder.forNativeAd(new CallbackRouter(this, 15))
                .withAdListener(new AdErrorLogger())
                .build();

        var request = new AdRequest.Builder().build();
        // Requests a single native ad; the result goes to the CallbackRouter created above.
        adLoader.loadAds(request, 1);


    }

    public void loadInterstitial() {
        // The isLoading guard drops repeat calls while a request is pending. This matters because
        // the constructor, showInterstitial and every dismissal all call this method.
        if (androidx.activity.Utils2.isPremium(PremiumStore.Companion) || isLoading) {
            return;
        }
        isLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(context, RemoteConfig2.holder.getInstance().interstitialAdId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        isLoading = false;

                        //Log analytics event.
                        var eventName = StringSlicer.slice(40, 18, "zz_loaded_full_ads", 0,
                                "this as java.lang.String\u2026ing(startIndex, endIndex)");

                        Bundle bundle = new Bundle();
                        var firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                        firebaseAnalytics.logEvent(eventName, bundle);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        interstitialAd = null;
                        isLoading = false;

                        // Retry after five minutes.
                        var handler = new Handler(Looper.getMainLooper());
                        // The delay works out to 300,000 ms. Posting to the main looper makes the
                        // TaskRunnable run on the UI thread.
                        handler.postDelayed(new common.TaskRunnable(AdManager.this, 11), 5 * 60 * 1000);
                    }
                });
    }

    /**
     * Example: for a non-premium user with force false, a 30-second interval and the last ad shown
     * 10 seconds ago, shouldShowAd becomes false. The listener then gets onAdClosed and no ad
     * appears, even if one is loaded. If the interval has passed but no ad is loaded, a load
     * starts, and the listener gets showIapFallback when showIapWhenAdsFail is on.
     */
    public void showInterstitial(Activity activity, boolean force, AdCloseListener listener) {
        boolean shouldShowAd = !androidx.activity.Utils2.isPremium(PremiumStore.Companion);
        if (!force && !isIntervalElapsed()) {
            shouldShowAd = false;
        }
        if (interstitialAd == null || !shouldShowAd) {
            // Load a new ad if none is loaded
            if (interstitialAd == null) {
                loadInterstitial();
            }

            // Hiển thị IAP nếu quảng cáo không hiển thị
            // và IAP đang được bật
            if (shouldShowAd
                    && RemoteConfig2.holder.getInstance().showIapWhenAdsFail) {
                if (listener != null) listener.showIapFallback();
            }
            else {
                if (listener != null) listener.onAdClosed();
            }
            return;
        }

        // Log analytics event.
        var eventName = StringSlicer.slice(40, 16, "zz_show_full_ads", 0,
                "this as java.lang.String\u2026ing(startIndex, endIndex)");

        Bundle bundle = new Bundle();
        var firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        firebaseAnalytics.logEvent(eventName, bundle);

        closeListener = listener;
        // The show time is recorded before show is called, so the spacing applies even if the ad
        // then fails to display.
        lastShownTime = System.currentTimeMillis();
        interstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        if (closeListener != null) closeListener.onAdClosed();
                        // A new interstitial is requested as soon as the previous one is
                        // dismissed.
                        AdManager.this.loadInterstitial();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        closeListener = null;
                    }

                    // Dropping the reference once the ad has displayed keeps it from being reused;
                    // the next showInterstitial finds null and starts a load.
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        interstitialAd = null;
                    }
                });
        interstitialAd.show(activity);
    }

    public void showEveryNth(Activity activity, AdCloseListener listener) {
        adCounter++;
        // The counter must exceed triggerAdCount, so with the default of 10 the 11th call triggers
        // and resets it to 0. That call still passes through the interval check in
        // showInterstitial.
        if (adCounter > RemoteConfig2.holder.getInstance().triggerAdCount) {
            adCounter = 0;
            showInterstitial(activity, false, listener);
        }
    }

    public boolean isIntervalElapsed() {
        long now = System.currentTimeMillis();
        long diff = now - lastShownTime;
        // fullAdIntervalSeconds is in seconds, so the default of 30 becomes 30,000 ms, compared
        // against the elapsed wall-clock time.
        return diff >= (RemoteConfig2.holder.getInstance().fullAdIntervalSeconds * 1000);
    }

    public void markShown() {
        // Lets AppOpenManager start the same spacing window when it shows its own ad, so app-open
        // and interstitial ads are not shown back to back.
        lastShownTime = System.currentTimeMillis();
    }

    /**
     * When no ad is displayed, showInterstitial calls exactly one of these on a non-null listener.
     * When an ad is displayed, only onAdClosed can follow, on dismissal.
     */
    public interface AdCloseListener {
        void showIapFallback();

        void onAdClosed();
    }
}
