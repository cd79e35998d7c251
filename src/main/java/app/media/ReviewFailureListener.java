/*
 * When an in-app review request fails, logs an analytics event with an empty Bundle through the
 * application's FirebaseAnalytics, then runs the optional callback. The exception itself is not
 * inspected. If firebaseAnalytics was never set, onFailure throws before the callback can run.
 */
package app.media;

import android.os.Bundle;

import text.StringSlicer;

import com.google.android.play.core.tasks.OnFailureListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewFailureListener implements OnFailureListener {
	public final Function0 callback;

	public ReviewFailureListener(Function0 editorActionListener) {
		this.callback = editorActionListener;
	}

	@Override
	public void onFailure(Exception exception) {
		String str = "this as java.lang.String…ing(startIndex, endIndex)";
		Function0 editorActionListener = this.callback;
		// The event name comes from StringSlicer.slice over the literal; the 22 passed equals the
		// literal's length.
		String substring = StringSlicer.slice(40, 22, "zz_review_inapp_failed", 0, str);
		Bundle bundle = new Bundle();
		FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
		if (firebaseAnalytics == null) {
			Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
			throw null;
		}
		firebaseAnalytics.logEvent(substring, bundle);
		// callback may be null; when present it runs only after the event has been logged.
		if (editorActionListener != null) {
			editorActionListener.invoke();
		}
	}
}
