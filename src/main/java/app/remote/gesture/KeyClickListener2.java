/*
 * Turns a tap on a remote-screen button into one command for the connected host and one analytics
 * event. The listener keeps a fragment and a fixed case number; onClick switches on that number,
 * reads the fragment's host controller at tap time, and, when it is non-null, sends a key or
 * navigation command through pressKey, sendKey or sendCommand. It then builds an event name with
 * StringSlicer.slice and logs it with an empty Bundle through the application-wide
 * FirebaseAnalytics instance. In every branch the send step runs before the analytics lookup.
 * Numbers 0 to 28 have their own cases, and any other value falls to the default branch.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.anymote.RemoteProto;
import com.google.firebase.analytics.FirebaseAnalytics;

import text.StringSlicer;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import keys.NavigationKey;
import app.controllers.RemoteController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the remote screen's buttons: keyIndex selects which key is sent
 * and which analytics event is logged.
 */
public final class KeyClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch onClick runs, and is fixed at construction, so one listener always
     * produces the same key and event. Values 0 to 28 match explicit cases, and anything else,
     * negatives included, runs the default yellow branch. For example, 14 sends
     * KEYCODE_NETFLIX_APP and logs from "zz_tap_netflix", while 99 sends NavigationKey.YELLOW and
     * logs from "zz_tap_yellow".
     */
    public final int keyIndex;
    /**
     * The fragment's host field is read on each click rather than copied here. A controller set or
     * cleared on the fragment after this listener is built therefore takes effect on the next tap.
     * Each branch null-checks this reference before using it.
     */
    public final RemoteFragment fragment;

    /**
     * Stores both values without validation. An out-of-range keyIndex is not rejected here; it
     * only shows up at click time, when it is routed to the default branch.
     */
    public KeyClickListener2(RemoteFragment fragment, int keyIndex){
        this.keyIndex= keyIndex;
        this.fragment = fragment;
    }


    /**
     * Runs one case per tap and returns from inside it. The View argument is never read, so the
     * listener acts the same whichever view it is attached to. Every case has the same four steps:
     * null-check the fragment, send through the host if the host is non-null, build the event
     * name, and log it. A null host skips only the send, so the event is still logged for that
     * tap.
     */
    @Override
    public final void onClick(View view) {
        // Dispatches on the stored index. A new button needs a new case number placed before
        // default, because reusing a number already handled here gives that button this switch's
        // existing behavior for it.
        switch(keyIndex){
            // Guide button. It calls pressKey with KEYCODE_GUIDE and false, then builds the event
            // from the 13-character literal "zz_tap_source".
            case 0: {
                RemoteFragment remoteFragment = this.fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                // Kotlin's Intrinsics.checkNotNullParameter throws when its value is null. A null
                // fragment therefore ends the click here, before any key is sent or event logged.
                // The "this$0" string only names the value in the exception message.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                // This is read fresh on every tap. When it is null no controller is attached, and
                // the branch skips straight to building and logging the event.
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    // Each case picks one of pressKey, sendKey or sendCommand. Changing one
                    // controller method alters only the cases that call it. The boolean is passed
                    // to the controller unchanged.
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_GUIDE, false);
                }

                // In every case the second argument equals the length of the literal: 13 for
                // "zz_tap_source", 11 for "zz_tap_key0" and 17 for "zz_tap_primevideo". When an
                // event literal is renamed, keep the two in step. The first argument is 40 and the
                // fourth is 0 in every case, and the trailing string is passed as given.
                String eventName = StringSlicer.slice(40, 13, "zz_tap_source", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The Bundle is left empty, so the logged event carries its name and no
                // parameters. Every case does the same.
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                // The instance is fetched through RemoteApplication.Companion.getInstance() on
                // every tap rather than held by the listener. An instance assigned after this
                // listener was built is therefore used by the next click.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // When no analytics instance is set, this branch calls Intrinsics.throwUninitializedPropertyAccessException and then
                // reaches throw null, which raises a NullPointerException out of the click. By
                // then the key has already been sent to the host.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                // Every case ends in its own return (or throw), so control never falls through
                // into the next case block.
                return;
            }
            // Info button. It runs the same steps as case 0, with KEYCODE_INFO sent through
            // pressKey and the event built from the 11-character "zz_tap_info".
            case 1: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_INFO, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_info", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 0. Cases 2 to 11 map the digits 0 to 9 in order, so the digit is keyIndex
            // minus 2. For example, case 7 sends KEYCODE_5 and logs from "zz_tap_key5". Each digit
            // literal is 11 characters, so the second slice argument stays 11 throughout.
            case 2: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    // Digits 0 and 1 go through pressKey, while digits 2 to 9 further down go
                    // through sendKey. Both pass false.
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_0, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key0", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 1, that is, 3 minus 2. It is the last digit case that calls pressKey.
            case 3: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_1, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key1", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 2 is the first of the eight digit cases, 4 to 11, that call sendKey instead of
            // pressKey. The flag stays false for all of them.
            case 4: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_2, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key2", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 3: 5 minus 2 gives KEYCODE_3, sent through sendKey with false and logged from
            // "zz_tap_key3".
            case 5: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_3, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key3", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 4: 6 minus 2 gives KEYCODE_4, with the same sendKey call and event pattern as
            // the other higher digits.
            case 6: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_4, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key4", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 5: 7 minus 2 gives KEYCODE_5, sent through sendKey.
            case 7: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_5, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key5", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 6: 8 minus 2 gives KEYCODE_6, sent through sendKey.
            case 8: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_6, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key6", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 7: 9 minus 2 gives KEYCODE_7, sent through sendKey.
            case 9: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_7, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key7", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 8: 10 minus 2 gives KEYCODE_8, sent through sendKey.
            case 10: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_8, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key8", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Digit 9: 11 minus 2 gives KEYCODE_9. This is the last digit case; case 12 moves on
            // to the settings key.
            case 11: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_9, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_key9", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Settings button. It calls pressKey with KEYCODE_SETTINGS and logs from the
            // 15-character "zz_tap_settings".
            case 12: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_SETTINGS, false);
                }

                String eventName = StringSlicer.slice(40, 15, "zz_tap_settings", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Calls pressKey with KEYCODE_LAST_CHANNEL. Its event literal is "zz_tap_prech", which
            // is 12 characters, matching the slice length argument.
            case 13: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_LAST_CHANNEL, false);
                }

                String eventName = StringSlicer.slice(40, 12, "zz_tap_prech", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Cases 14 to 16 are the only sendKey calls here that pass true. Every other sendKey
            // and pressKey call in the switch passes false.
            case 14: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_NETFLIX_APP, true);
                }

                // The slice length is 14 here, matching "zz_tap_netflix".
                String eventName = StringSlicer.slice(40, 14, "zz_tap_netflix", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Calls sendKey with KEYCODE_YOUTUBE_APP and true, and logs from "zz_tap_youtube",
            // which is also 14 characters.
            case 15: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_YOUTUBE_APP, true);
                }

                String eventName = StringSlicer.slice(40, 14, "zz_tap_youtube", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Calls sendKey with KEYCODE_PRIMEVIDEO_APP and true. At 17 characters,
            // "zz_tap_primevideo" is the longest event literal in the switch, and the slice length
            // argument matches it.
            case 16: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_PRIMEVIDEO_APP, true);
                }

                String eventName = StringSlicer.slice(40, 17, "zz_tap_primevideo", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Calls sendKey with KEYCODE_BACK and logs from "zz_tap_return". Case 19 logs the same
            // event name but sends KEYCODE_BACK through pressKey, so the two produce identical
            // analytics while calling different controller methods.
            case 17: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_BACK, false);
                }

                String eventName = StringSlicer.slice(40, 13, "zz_tap_return", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Calls sendKey with KEYCODE_HOME and false, and logs from the 11-character
            // "zz_tap_exit".
            case 18: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_HOME, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_exit", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Sends KEYCODE_BACK through pressKey, with the same event literal and length (13) as
            // case 17. Analytics alone therefore cannot tell the two cases apart.
            case 19: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_BACK, false);
                }

                String eventName = StringSlicer.slice(40, 13, "zz_tap_return", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Runs the same steps as case 18: the same sendKey call with KEYCODE_HOME and false,
            // and the same "zz_tap_exit" event. A change meant for both must be made in both
            // places.
            case 20: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_HOME, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_exit", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Sends KEYCODE_DPAD_UP through pressKey. Its 9-character "zz_tap_up" is the shortest
            // event literal in the switch. Up and down use keycodes, whereas left, right and enter
            // in cases 24 to 26 go through sendCommand with NavigationKey values.
            case 21: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_UP, false);
                }

                String eventName = StringSlicer.slice(40, 9, "zz_tap_up", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Sends KEYCODE_DPAD_DOWN through pressKey with false, and logs from the 11-character
            // "zz_tap_down".
            case 22: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.pressKey(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_DOWN, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_down", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // From here through the default branch, every case calls sendCommand with a
            // NavigationKey instead of a RemoteProto keycode.
            case 23: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    // POWEROFF is the only sendCommand call that passes true; cases 24 to 28 and
                    // the default pass false.
                    controller.sendCommand(NavigationKey.POWEROFF, true);
                }

                // The length argument is 16, the character count of "zz_tap_power_off".
                String eventName = StringSlicer.slice(40, 16, "zz_tap_power_off", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Left arrow, sent as NavigationKey.LEFT through sendCommand with false. It logs from
            // the 11-character "zz_tap_left".
            case 24: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendCommand(NavigationKey.LEFT, false);
                }

                String eventName = StringSlicer.slice(40, 11, "zz_tap_left", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Right arrow, sent as NavigationKey.RIGHT with false. It logs from "zz_tap_right",
            // length 12.
            case 25: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendCommand(NavigationKey.RIGHT, false);
                }

                String eventName = StringSlicer.slice(40, 12, "zz_tap_right", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Enter, sent as NavigationKey.ENTER with false. It logs from "zz_tap_enter", length
            // 12.
            case 26: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendCommand(NavigationKey.ENTER, false);
                }

                String eventName = StringSlicer.slice(40, 12, "zz_tap_enter", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Red is the first of the colour buttons. Red and green have explicit cases 27 and 28,
            // while yellow is reached only through default.
            case 27: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    // Sent as NavigationKey.RED with false. The matching event literal
                    // "zz_tap_red" is 10 characters.
                    controller.sendCommand(NavigationKey.RED, false);
                }

                String eventName = StringSlicer.slice(40, 10, "zz_tap_red", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Green is sent as NavigationKey.GREEN with false and logged from the 12-character
            // "zz_tap_green".
            case 28: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendCommand(NavigationKey.GREEN, false);
                }

                String eventName = StringSlicer.slice(40, 12, "zz_tap_green", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
            // Catch-all branch. Every keyIndex not matched above, including 29 and higher and any
            // negative value, runs these steps. A mistyped index therefore sends
            // NavigationKey.YELLOW and logs "zz_tap_yellow" instead of failing.
            default: {
                RemoteFragment remoteFragment = fragment;
                int index = RemoteFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController controller = remoteFragment.host;
                if (controller != null) {
                    controller.sendCommand(NavigationKey.YELLOW, false);
                }

                // The length argument is 13, matching "zz_tap_yellow". As in every case, this name
                // is passed to logEvent only after the yellow command has been sent.
                String eventName = StringSlicer.slice(40, 13, "zz_tap_yellow", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(eventName, bundle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
            }
        }
    }


}
