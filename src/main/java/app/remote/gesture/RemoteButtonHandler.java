/*
 * Sends NavigationButton presses through the fragment's controller in response to gestures, then
 * logs every gesture to Firebase Analytics. SwipeTouchListener dispatches to one of five
 * overrides: the four swipes map to the NavigationButton of the same direction, and onClick maps
 * to ENTER. Each is passed with false as its second argument. Sending and logging are separate
 * steps in that order: a null host skips only the send, whereas a null analytics instance throws
 * once the button has already gone out.
 */
package app.remote.gesture;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import model.NavigationButton;
import app.swipe.SwipeTouchListener;
import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteButtonHandler extends SwipeTouchListener {

    /**
     * Holds the fragment, not its host, so the controller is looked up fresh per gesture.
     */
    public final RemoteFragment fragment;

    public RemoteButtonHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onSwipeDown() {
        // The local copy makes the null check and the call use the same reference even if the
        // fragment's field changes between them.
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendNavigationButton(NavigationButton.DOWN, false);
        }

        // The 13 matches the length of zz_swipe_down; names and lengths must change together.
        String eventKey = StringSlicer.slice(40, 13, "zz_swipe_down", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        // No event parameters are attached.
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        // If analytics was never initialised, Intrinsics raises
        // UninitializedPropertyAccessException naming firebaseAnalytics; the following throw null
        // is unreachable.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeLeft() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendNavigationButton(NavigationButton.LEFT, false);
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
            host.sendNavigationButton(NavigationButton.RIGHT, false);
        }

        // 14 is the length of zz_swipe_right.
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
            host.sendNavigationButton(NavigationButton.UP, false);
        }

        // Up follows the same send-then-log order, with 11 for the shorter zz_swipe_up.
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
     * onClick sends ENTER and logs under zz_swipe_enter, length 14.
     */
    @Override public final void onClick() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendNavigationButton(NavigationButton.ENTER, false);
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
