// Stands in for com.google.android.gms.ads.nativead.NativeAd (play-services-ads, not served): none is ever made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
