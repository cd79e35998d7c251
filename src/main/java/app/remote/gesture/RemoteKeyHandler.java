/*
 * Converts gestures on the remote screen into Anymote RemoteProto key codes sent through the
 * fragment's controller, then logs each gesture as an analytics event. Swipes map to the matching
 * KEYCODE_DPAD_ direction and onClick maps to KEYCODE_ENTER, each sent via sendKeyCode with false.
 * The key is sent before logging. A null controller skips only the key, while a null analytics
 * instance throws after the key went out.
 */
package app.remote.gesture;

import android.os.Bundle;

import com.google.anymote.RemoteProto;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import app.swipe.SwipeTouchListener;
import text.StringSlicer;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteKeyHandler extends SwipeTouchListener {

    /**
     * The controller is fetched from this fragment on every gesture, so a host set later is picked
     * up.
     */
    public final RemoteFragment fragment;

    public RemoteKeyHandler(RemoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onSwipeDown() {
        // A null host means no key is sent; logging still happens.
        RemoteController host = fragment.host;
        if (host != null) {
            // Swipes use the DPAD_ codes while the click uses KEYCODE_ENTER, not a DPAD centre
            // code; changing one does not change the other.
            host.sendKeyCode(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_DOWN, false);
        }

        // 13 is the length of zz_swipe_down; the up, right and enter events use 11, 14 and 14.
        String eventKey = StringSlicer.slice(40, 13, "zz_swipe_down", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        // The event is logged with an empty Bundle, so only its name is recorded.
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.Companion.getInstance();
        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
        // A null property makes Intrinsics throw UninitializedPropertyAccessException from the
        // touch callback, after the key was sent; the throw null is unreachable.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        firebaseAnalytics.logEvent(eventKey, bundle);
    }

    @Override public final void onSwipeLeft() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendKeyCode(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_LEFT, false);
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
            host.sendKeyCode(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_RIGHT, false);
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
            host.sendKeyCode(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_UP, false);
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
     * A click sends KEYCODE_ENTER and is logged as zz_swipe_enter, like the swipe events.
     */
    @Override public final void onClick() {
        RemoteController host = fragment.host;
        if (host != null) {
            host.sendKeyCode(RemoteProto.RemoteKeyCode.KEYCODE_ENTER, false);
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
