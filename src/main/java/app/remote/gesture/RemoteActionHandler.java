/*
 * Maps remote-screen gestures to RemoteKey values, sends them with the fragment controller's
 * sendRemoteKey, then logs an analytics event named for the gesture. The SwipeTouchListener base
 * picks the override: up, down, left and right send the matching key, and onClick sends SELECT.
 * Unlike the flagged send calls of the other handlers, sendRemoteKey takes only the key. The key
 * goes out before logging, so a null controller drops just the key and a null analytics instance
 * throws after it was sent.
 */
package app.remote.gesture;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import keys.RemoteKey;
import app.swipe.SwipeTouchListener;
import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteActionHandler extends SwipeTouchListener {

    /**
     * Kept instead of the controller itself, so each gesture reads whichever host the fragment
     * holds at that moment.
     */
    public final RemoteFragment fragment;

    public RemoteActionHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onSwipeDown() {
        // With no host the gesture sends nothing but is still logged below.
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteKey(RemoteKey.DOWN);
        }

        // The second argument is the literal's length: 13 for zz_swipe_down.
        String eventKey = StringSlicer.slice(40, 13, "zz_swipe_down", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        // An empty Bundle, so the logged event carries only its name.
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        // Null here means the analytics property was never set. Intrinsics then throws
        // UninitializedPropertyAccessException, which escapes the touch callback, and the throw
        // null is never reached.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeLeft() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteKey(RemoteKey.LEFT);
        }

        String eventKey = StringSlicer.slice(40, 13, "zz_swipe_left", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeRight() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteKey(RemoteKey.RIGHT);
        }

        String eventKey = StringSlicer.slice(40, 14, "zz_swipe_right", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeUp() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteKey(RemoteKey.UP);
        }

        // zz_swipe_up is the shortest name, hence 11 rather than 13 or 14.
        String eventKey = StringSlicer.slice(40, 11, "zz_swipe_up", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    /**
     * A click sends SELECT yet logs zz_swipe_enter, the same event name the other handlers use for
     * their click.
     */
    @Override public final void onClick() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteKey(RemoteKey.SELECT);
        }

        String eventKey = StringSlicer.slice(40, 14, "zz_swipe_enter", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }
}
