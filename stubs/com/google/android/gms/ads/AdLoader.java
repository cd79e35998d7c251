// Stands in for com.google.android.gms.ads.AdLoader (play-services-ads, not served): no native ad
// loads; each request reports "no fill" to the ad listener, later, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adListener = builder.adListener;
    }

    public void loadAds(AdRequest request, int count) {
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public static final class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
