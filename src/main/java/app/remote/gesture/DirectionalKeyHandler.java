/*
 * Turns touch gestures on the remote screen into directional key commands and logs each gesture as
 * an analytics event. The SwipeTouchListener base decides which gesture happened and calls one of
 * the five overrides. Each override maps its gesture to a KeyDirection, with a click mapping to
 * ENTER, and hands it to the fragment's current RemoteController. The key is sent first and the
 * event is logged second. So a missing controller skips only the key, while a missing analytics
 * instance throws after the key is already out.
 */
package app.remote.gesture;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import keys.KeyDirection;
import app.swipe.SwipeTouchListener;
import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;

public final class DirectionalKeyHandler extends SwipeTouchListener {

    /**
     * The fragment is read on every gesture rather than caching its host, so a controller attached
     * or replaced after construction is used by the next swipe.
     */
    public final RemoteFragment fragment;

    public DirectionalKeyHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onSwipeDown() {
        // host may be null; the key is then skipped, yet the analytics event below is still
        // logged.
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendDirectionKey(KeyDirection.DOWN, false);
        }

        // The second argument equals the literal's length: 13 for zz_swipe_down, 11 for
        // zz_swipe_up, and 14 for right and enter. Keep the two in step if an event name changes.
        String eventKey = StringSlicer.slice(40, 13, "zz_swipe_down", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        // An empty Bundle, so the event carries no parameters, only its name.
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        // While firebaseAnalytics is still null, Intrinsics throws
        // UninitializedPropertyAccessException naming the property, so the gesture fails loudly
        // after its key was sent; the throw null is never reached.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeLeft() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendDirectionKey(KeyDirection.LEFT, false);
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
            host.sendDirectionKey(KeyDirection.RIGHT, false);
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
            host.sendDirectionKey(KeyDirection.UP, false);
        }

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
     * onClick sends ENTER and shares the swipe event naming, logged as zz_swipe_enter.
     */
    @Override public final void onClick() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendDirectionKey(KeyDirection.ENTER, false);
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
