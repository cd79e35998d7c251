/*
 * Reacts to banner ad load results for its AdManager and logs each result as a Firebase Analytics
 * event with an empty Bundle. A failure drops the manager's adView reference; a success makes the
 * view visible and stamps lastLoadTime. Both paths read firebaseAnalytics from the application
 * singleton and throw when it was never set.
 */
package app.media;

import android.os.Bundle;
import android.view.View;

import text.StringSlicer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
	public final AdManager owner;

	public BannerAdListener(AdManager adManager) {
		this.owner = adManager;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
		super.onAdFailedToLoad(loadAdError);
		AdManager adManager = this.owner;
		String str = "this as java.lang.String…ing(startIndex, endIndex)";
		// With adView cleared, a later onAdLoaded finds no view and skips the visibility step.
		adManager.adView = null;
		// The event name comes from StringSlicer.slice over the literal; the 22 passed equals the
		// literal's length.
		String substring = StringSlicer.slice(40, 22, "zz_admob_banner_failed", 0, str);
		Bundle bundle = new Bundle();
		FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
		// firebaseAnalytics must be set before any ad callback fires; otherwise this throws and no
		// event is logged.
		if (firebaseAnalytics == null) {
			Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
			throw null;
		}
		firebaseAnalytics.logEvent(substring, bundle);
	}

	@Override
	public void onAdLoaded() {
		AdManager adManager = this.owner;
		String str = "this as java.lang.String…ing(startIndex, endIndex)";
		View view = adManager.adView;
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
		// lastLoadTime is stamped on every successful load, even when there is no view to show.
		adManager.lastLoadTime = new Date();
		String substring = StringSlicer.slice(40, 20, "zz_loaded_banner_ads", 0, str);
		Bundle bundle = new Bundle();
		FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
		if (firebaseAnalytics == null) {
			Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
			throw null;
		}
		firebaseAnalytics.logEvent(substring, bundle);
	}
}
