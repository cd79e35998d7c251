/*
 * Tracks the display state of an app-open ad for AppOpenManager. When the ad shows, it sets the
 * shared static isShowingAd flag and the application's inBackground and isInitialized flags. When
 * the ad is dismissed, it clears the stored ad, resets the flags, calls loadAd and runs the
 * optional callback.
 */
package app.media;


import com.google.android.gms.ads.FullScreenContentCallback;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AppOpenManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppOpenAdCallback extends FullScreenContentCallback {
	public final AppOpenManager appOpenManager;
	public final Function0<Unit> onDismiss;

	public AppOpenAdCallback(AppOpenManager appOpenManager, Function0<Unit> editorActionListener) {
		this.appOpenManager = appOpenManager;
		this.onDismiss = editorActionListener;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		AppOpenManager appOpenManager = this.appOpenManager;
		appOpenManager.appOpenAd = null;
		AppOpenManager.isShowingAd = false;
		appOpenManager.loadAd();
		this.appOpenManager.application.isInitialized = false;
		Function0<Unit> editorActionListener = this.onDismiss;
		// onDismiss may be null; when present it runs last, after all state is reset.
		if (editorActionListener != null) {
			editorActionListener.invoke();
		}
	}

	@Override
	public void onAdShowedFullScreenContent() {
		AppOpenManager.isShowingAd = true;
		RemoteApplication remoteApplication = this.appOpenManager.application;
		remoteApplication.inBackground = true;
		remoteApplication.isInitialized = true;
	}
}
