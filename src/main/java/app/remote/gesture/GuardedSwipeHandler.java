/*
 * Turns swipes on the remote screen into menu navigation actions dispatched through
 * RemoteController.Companion.dispatch, and logs each gesture as an analytics event. The four swipe
 * overrides share the inherited enabled flag: a swipe is dispatched only while enabled is true.
 * Afterwards enabled is set from whether CastManager.connectedDevice is non-null, so with no
 * connected device later swipes are logged but not sent until the flag is set again. onClick
 * neither reads nor changes enabled and dispatches SELECT whenever a controller exists.
 */
package app.remote.gesture;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;
import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import app.keys.MenuAction;
import app.swipe.SwipeTouchListener;
import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;

public final class GuardedSwipeHandler extends SwipeTouchListener {

    /**
     * Read on each gesture, so the fragment's current host is used.
     */
    public final RemoteFragment fragment;

    public GuardedSwipeHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onSwipeDown() {
        // Each touch-down sets enabled to true, so a gesture's first swipe always goes to the
        // host; its later swipes go only while a device is connected.
        if (enabled) {
            RemoteController host = fragment.host;
            if (host != null) {
                // The same trailing arguments, false and 6, are used for all five gestures; change
                // them together.
                RemoteController.Companion.dispatch(host, MenuAction.DOWN, false, 6);
            }
        }

        // The next swipe is only sent while a device is connected
        enabled = CastManager.connectedDevice != null;

        // Analytics runs after the flag update, so a throw below leaves enabled already recomputed
        // for the next swipe. The second argument matches the literal's length, 13 here.
        String eventKey = StringSlicer.slice(40, 13, "zz_swipe_down", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        // No parameters are attached; the event name alone identifies the gesture.
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        // A null firebaseAnalytics makes Intrinsics throw UninitializedPropertyAccessException. By
        // then the action was dispatched and enabled updated, and the throw null is never reached.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeLeft() {
        if (enabled) {
            RemoteController host = fragment.host;
            if (host != null) {
                RemoteController.Companion.dispatch(host, MenuAction.LEFT, false, 6);
            }
        }

        // Worked case with no device connected: a swipe with enabled true is dispatched and sets
        // enabled to false, so the next swipe is only logged.
        enabled = CastManager.connectedDevice != null;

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
        if (enabled) {
            RemoteController host = fragment.host;
            if (host != null) {
                RemoteController.Companion.dispatch(host, MenuAction.RIGHT, false, 6);
            }
        }

        // Same order as the other swipes: test the old flag, then overwrite it, so the connection
        // check governs the next gesture, not this one.
        enabled = CastManager.connectedDevice != null;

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
        if (enabled) {
            RemoteController host = fragment.host;
            if (host != null) {
                RemoteController.Companion.dispatch(host, MenuAction.UP, false, 6);
            }
        }

        enabled = CastManager.connectedDevice != null;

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
     * Unlike the swipes, a click neither checks nor changes enabled, so SELECT reaches the host
     * even while swipes are being suppressed.
     */
    @Override public final void onClick() {
        RemoteController host = fragment.host;
        if (host != null) {
            RemoteController.Companion.dispatch(host, MenuAction.SELECT, false, 6);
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
