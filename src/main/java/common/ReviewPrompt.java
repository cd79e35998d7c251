/*
 * Two Play review tasks run in sequence: requestReviewFlow gets a ReviewInfo, and only on success
 * does launchReviewFlow show it over the activity. A failed request goes to a Utils2 failure
 * handler and then runs onDone here. A failed launch goes to a ReviewFailureListener built with
 * onDone.
 */
package common;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.Utils2;

import app.media.ReviewFailureListener;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function0;
import solmenia.app.tvremote.application.RemoteApplication;

/**
 * Asks Google Play for the in-app review flow and shows it. completedCount counts the finished
 * flows; onDone, when given, runs after each, also after a failed flow.
 */
public final class ReviewPrompt {
    /**
     * Counts only launch flows that complete successfully; both listeners run on the main thread,
     * where the count is changed.
     */
    public static int completedCount;

    private ReviewPrompt() {
    }

    public static void show(Activity activity, Function0 onDone) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (!request.isSuccessful()) {
                new Utils2().onFailure(request.getException());
                if (onDone != null) {
                    onDone.invoke();
                }
                return;
            }
            manager.launchReviewFlow(activity, request.getResult()).addOnCompleteListener(flow -> {
                if (!flow.isSuccessful()) {
                    new ReviewFailureListener(onDone).onFailure(flow.getException());
                    return;
                }
                // The count and the analytics event happen only for a successful launch, before
                // onDone runs.
                completedCount++;
                RemoteApplication.Companion.getInstance().firebaseAnalytics.logEvent("zz_review_inapp_completed", new Bundle());
                if (onDone != null) {
                    onDone.invoke();
                }
            });
        });
    }
}
