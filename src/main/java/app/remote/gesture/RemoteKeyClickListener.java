/*
 * Turns a tap on one remote-control button into a key command and an analytics event. Each
 * instance is bound to one RemoteFragment and to a fixed integer id set at construction. onClick
 * switches on that id to pick a RemoteButton2 constant and an event-name literal. The key goes
 * through the fragment's host RemoteController when one is set, and the event goes to the
 * FirebaseAnalytics object held by the RemoteApplication singleton. Every branch sends before it
 * logs, so a missing analytics object raises an exception only after the key has already gone out.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import kotlin.jvm.internal.Intrinsics;
import app.keys.RemoteButton2;
import text.StringSlicer;

/**
 * Both fields are public and final, so a listener's button is fixed once it is built, and a
 * different button needs its own instance. The class is final, so the only way to change what a
 * button does is to edit the switch in onClick.
 */
public final class RemoteKeyClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 through 28 map to specific keys. Every other
     * value, including negatives, falls to the default branch and sends NETFLIX.
     */
    public final int buttonId;
    /**
     * Supplies the RemoteController used to send keys. Its host field is read on every click
     * rather than cached here, so a controller that is set or cleared after construction is seen
     * by later taps.
     */
    public final RemoteFragment fragment;

    /**
     * Stores both arguments as given, with no range or null check. A null fragment is only caught
     * at click time by checkNotNullParameter. An out-of-range id is not rejected; it is routed to
     * the default branch.
     */
    public RemoteKeyClickListener(RemoteFragment fragment, int id) {
        this.buttonId = id;
        this.fragment = fragment;
    }

    /**
     * Ignores the clicked view and relies only on buttonId. Every branch runs the same steps in
     * the same order: null-check the fragment, send the key if a controller exists, build the
     * event name, and log it with an empty Bundle. Each branch ends in a return or a throw, so no
     * case falls through into the next.
     */
    @Override
    public final void onClick(View view) {
        // Each case sends one key to the TV, then logs the tap as an analytics event.
        switch (this.buttonId) {
            // Id 0 sends POWER with true as the second sendButton argument and logs
            // zz_tap_power_off. Only ids 0, 9, 10, 12, 13, 14 and the default branch pass true;
            // all other branches pass false.
            case 0: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                // Throws if the stored fragment is null. This happens before any key is sent or
                // any event is logged, so a listener built with a null fragment fails on its first
                // tap with no side effect.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                // When no controller is attached (host is null), the send is skipped silently, but
                // the tap is still logged below. Analytics can therefore record taps for which no
                // key was sent.
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.POWER, true);
                }
                // logEvent receives whatever StringSlicer.slice returns for these arguments, not
                // the literal directly. The same call shape repeats in every branch: only the
                // second number and the literal change, while 40, 0 and the trailing text stay the
                // same.
                String slice = StringSlicer.slice(40, 16, "zz_tap_power_off", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // An empty Bundle is passed, so the event carries no custom parameters. A new
                // Bundle is created on each tap rather than shared.
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                // Reads the analytics field from the application singleton through its Companion
                // on every tap. The field may still be null if the application has not assigned it
                // yet, which the next check handles.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // On the success path the method returns right after logging. That return is what
                // keeps this case from running into the next one.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    // A null analytics field raises UninitializedPropertyAccessException naming
                    // firebaseAnalytics. The key has already been sent by then, so the exception
                    // propagates out of onClick after that side effect has happened.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    // Never reached, because the call above always throws. It only gives Java a
                    // terminating statement so this branch cannot fall through.
                    throw null;
                }
            }
            // Id 1 sends LEFT with false and logs zz_tap_left. Ids 1 through 8 all pass false,
            // unlike POWER above.
            case 1: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                // Same guard as in the power case: a null fragment throws before the key send, so
                // nothing is sent or logged.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                // A null host skips only the send. The logging that follows still runs.
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.LEFT, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 2 sends RIGHT with false and logs zz_tap_right.
            case 2: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.RIGHT, false);
                }
                String slice = StringSlicer.slice(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 3 sends ENTER with false and logs zz_tap_enter.
            case 3: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.ENTER, false);
                }
                String slice = StringSlicer.slice(40, 12, "zz_tap_enter", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // A non-null analytics object logs the event and ends the method. The null branch
                // below throws after ENTER has already been sent.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 4 sends PLAY with false and logs zz_tap_play.
            case 4: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                // This check runs before host is read. Reading host on a null fragment would fail
                // with a less specific error.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.PLAY, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_play", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 5 sends PAUSE with false and logs zz_tap_pause.
            case 5: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.PAUSE, false);
                }
                String slice = StringSlicer.slice(40, 12, "zz_tap_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 6 sends STOP with false and logs zz_tap_stop.
            case 6: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.STOP, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_stop", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 7 sends FASTFORWARD with false. The event name is zz_tap_forward, so analytics
            // for this key appear under that shorter name.
            case 7: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.FASTFORWARD, false);
                }
                String slice = StringSlicer.slice(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 8 sends REWIND with false and logs zz_tap_rewind. It is the last of the
            // false-flag run that began at id 1.
            case 8: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.REWIND, false);
                }
                String slice = StringSlicer.slice(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                // Fetched again here rather than held in a field, so each tap sees whatever
                // analytics object the application holds at that moment.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 9 sends MUTE with true and logs zz_tap_volume_mute. Ids 9, 10, 12, 13 and 14 form
            // the volume and channel group, and all of them pass true.
            case 9: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.MUTE, true);
                }
                String slice = StringSlicer.slice(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 10 sends VOLDOWN with true and logs zz_tap_volume_down. Volume up is at id 12,
            // not 11, because HOME sits between them.
            case 10: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.VOLDOWN, true);
                }
                String slice = StringSlicer.slice(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 11 sends HOME with false and logs zz_tap_home. It is the only false flag between
            // ids 9 and 14.
            case 11: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.HOME, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 12 sends VOLUP with true and logs zz_tap_volume_up.
            case 12: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.VOLUP, true);
                }
                String slice = StringSlicer.slice(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 13 sends CHDOWN with true and logs zz_tap_ch_down.
            case 13: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.CHDOWN, true);
                }
                String slice = StringSlicer.slice(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                // As in every branch, the event is logged whether or not the channel key was
                // actually sent, because the send above is conditional and this read is not.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 14 sends CHUP with true and logs zz_tap_ch_up. It is the last id that passes true
            // before the default branch.
            case 14: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.CHUP, true);
                }
                String slice = StringSlicer.slice(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 15 sends the CC constant but logs zz_tap_menu. Anyone searching analytics for
            // this button must look under the menu name, not a CC name.
            case 15: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.CC, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 16 sends INPUT but logs zz_tap_source, so the event name and the key constant use
            // different words.
            case 16: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.INPUT, false);
                }
                String slice = StringSlicer.slice(40, 13, "zz_tap_source", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 17 sends KEY0 and logs zz_tap_key0. Digits 0 through 4 use id 17 plus the digit;
            // for example, digit 3 is 17 + 3 = 20.
            case 17: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY0, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key0", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 18 sends KEY1 (17 + 1) and logs zz_tap_key1.
            case 18: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY1, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key1", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                // Same analytics lookup as every other branch. A digit tap with no analytics
                // object throws after the digit has been sent.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 19 sends KEY2 (17 + 2) and logs zz_tap_key2.
            case 19: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY2, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key2", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 20 sends KEY3 (17 + 3) and logs zz_tap_key3.
            case 20: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY3, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key3", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 21 sends KEY4 (17 + 4) and logs zz_tap_key4. It is the last digit before INFO
            // interrupts the run.
            case 21: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY4, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key4", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 22 sends INFO and logs zz_tap_info. It sits between the digit runs, so digits 5
            // through 9 use id 18 plus the digit instead of 17 plus the digit; for example, KEY5
            // is 18 + 5 = 23 and KEY9 is 18 + 9 = 27.
            case 22: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.INFO, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_info", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 23 sends KEY5 (18 + 5) and logs zz_tap_key5.
            case 23: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY5, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key5", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                // The guard below is the only place a tap can fail after the key is already out.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 24 sends KEY6 (18 + 6) and logs zz_tap_key6.
            case 24: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY6, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key6", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 25 sends KEY7 (18 + 7) and logs zz_tap_key7.
            case 25: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY7, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key7", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 26 sends KEY8 (18 + 8) and logs zz_tap_key8.
            case 26: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY8, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key8", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 27 sends KEY9 (18 + 9) and logs zz_tap_key9. It closes the digit range.
            case 27: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.KEY9, false);
                }
                String slice = StringSlicer.slice(40, 11, "zz_tap_key9", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Id 28 sends PRECH with false and logs zz_tap_prech. It is the highest explicit id,
            // so 29 and above reach the default branch.
            case 28: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.PRECH, false);
                }
                String slice = StringSlicer.slice(40, 12, "zz_tap_prech", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                // PRECH follows the same order as the other keys: send first, then fetch analytics
                // and log.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
            // Catches every id not listed above. For example, 29 or -1 sends NETFLIX with true and
            // logs zz_tap_netflix, so a wrong id at construction results in a NETFLIX key rather
            // than an error.
            default: {
                RemoteFragment remoteFragment = fragment;
                int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                // The null check here is no different for an unlisted id. A null fragment still
                // throws before anything is sent.
                Intrinsics.checkNotNullParameter(remoteFragment, "this$0");
                RemoteController remoteController = remoteFragment.host;
                if (remoteController != null) {
                    // NETFLIX is one of the keys sent with true, grouped with POWER and the volume
                    // and channel keys.
                    remoteController.sendButton(RemoteButton2.NETFLIX, true);
                }
                String slice = StringSlicer.slice(40, 14, "zz_tap_netflix", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    // This return is the last exit of onClick. No statement after the switch is
                    // ever reached.
                    firebaseAnalytics.logEvent(slice, bundle);
                    return;
                } else {
                    // Just as in the listed branches, the NETFLIX key has already been sent when
                    // this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            }
        }
    }
}
