/*
 * Translates gestures on the remote screen into RemoteButton presses on the fragment's controller,
 * followed by an analytics event per gesture. The base listener calls one of five overrides:
 * swipes send the RemoteButton of the same direction and onClick sends ENTER, all through
 * sendRemoteButton with false. Sending comes before logging. So a missing controller skips only
 * the button, and a missing analytics instance throws after the button was sent.
 */
package app.remote.gesture;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import remotekeys.RemoteButton;
import app.swipe.SwipeTouchListener;
import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves one fragment and stores nothing else, so it keeps no gesture state of its
 * own.
 */
public final class RemoteSwipeHandler extends SwipeTouchListener {

    /**
     * Only the fragment is stored; its host field is re-read per gesture.
     */
    public final RemoteFragment fragment;

    public RemoteSwipeHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onSwipeDown() {
        // Reading host into a local keeps the null check and the call on one reference.
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteButton(RemoteButton.DOWN, false);
        }

        // The second argument equals the literal's length, 13 for zz_swipe_down.
        String eventKey = StringSlicer.slice(40, 13, "zz_swipe_down", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        // An empty Bundle, so no event parameters.
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        // Null here raises UninitializedPropertyAccessException through Intrinsics, which
        // propagates out of the gesture callback after the button was sent; the throw null is
        // never reached.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeLeft() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteButton(RemoteButton.LEFT, false);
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
            host.sendRemoteButton(RemoteButton.RIGHT, false);
        }

        // 14 for zz_swipe_right.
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
            host.sendRemoteButton(RemoteButton.UP, false);
        }

        // 11 for zz_swipe_up, the shortest event name.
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
     * A click sends ENTER and is logged as zz_swipe_enter, with length 14.
     */
    @Override public final void onClick() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendRemoteButton(RemoteButton.ENTER, false);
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
