/*
 * Turns a tap on one remote-control button into a key press sent through the fragment's
 * controller, plus one analytics event. Each listener is built with the owning fragment and a
 * fixed index. At each click, onClick maps that index to one RemoteButton and one event name. It
 * sends the button through the fragment's host controller if one is attached, then logs the event
 * with an empty Bundle to the FirebaseAnalytics object held by the application singleton. Indices
 * 0 to 28 are listed, and every other value takes the default branch, which sends DOWN. The send
 * always comes before the analytics lookup, so a missing analytics field never stops the key from
 * being sent.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import text.StringSlicer;
import remotekeys.RemoteButton;
import app.controllers.RemoteController;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the remote key picked by the index to the TV and logs the tap to Firebase Analytics.
 */
public final class RemoteKeyListener implements View.OnClickListener {
    /**
     * Owning fragment, read at every click for its host field. The controller is looked up fresh
     * each time rather than kept here, so a controller attached or replaced after this listener
     * was built is the one used on the next tap.
     */
    public final RemoteFragment fragment;
    /**
     * Selects the switch branch in onClick and never changes after construction. Values 0 to 28
     * each pick a listed case. Any other value, negatives included, picks the default branch.
     */
    public final int eventIndex;

    /**
     * Stores both arguments without checking them. A null fragment is accepted here and only fails
     * later, when onClick reads its host field and throws a NullPointerException.
     */
    public RemoteKeyListener(RemoteFragment fragment, int index) {
        eventIndex = index;
        this.fragment = fragment;
    }

    /**
     * The clicked View is ignored, so the result depends only on eventIndex, the fragment's
     * current host and the application's analytics field. Every branch sends first and logs
     * second. Each branch ends in either return or throw, so no case falls through into the next
     * one.
     */
    @Override
    public final void onClick(View v) {
        // Assigned in every branch before use. It holds the event name passed to logEvent.
        String eventKey;
        // Index layout: 0 to 4 are volume and channel keys, 5 to 7 are audio, input and help, and
        // 8 to 17 are the digits. 18 to 20 are options, dot and CC, and 21 to 23 are the three app
        // keys. 24 to 27 are back, exit, back, exit, and 28 is up. Everything else is down.
        switch (eventIndex) {
            case 0:
                RemoteFragment fragment = this.fragment;
                int i = RemoteFragment.DEFAULT_INDEX;
                // A null host skips only the send. The analytics event below is still logged, so
                // taps made while no controller is attached are still counted.
                RemoteController remoteController = fragment.host;
                if (remoteController != null) {
                    // The second argument is true for indices 0 to 4 (volume and channel) and 21
                    // to 23 (the three app keys). It is false for every other branch. Keep that
                    // split when moving a key to another index.
                    remoteController.sendButton(RemoteButton.MUTE, true);
                }
                // The second argument, 18, equals the length of "zz_tap_volume_mute". Every branch
                // keeps this rule: 16 for "zz_tap_volume_up", 9 for "zz_tap_cc", and so on. The
                // first argument (40), the fourth (0) and the final message string are the same in
                // all branches. When an event name is edited, its count should be edited to match.
                eventKey = StringSlicer.slice(40, 18, "zz_tap_volume_mute", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // Left empty, so the logged event carries its name and no parameters.
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                // Reached through Companion.getInstance() on every click rather than stored in the
                // listener. An analytics object set on the application after this listener was
                // built is therefore still picked up.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    // Logs the event, then returns at once. The return is what keeps control from
                    // running into case 1.
                    firebaseAnalytics.logEvent(eventKey, bundle);
                    return;
                } else {
                    // A null analytics field ends the click with an exception. Intrinsics.throwUninitializedPropertyAccessException
                    // receives the field name, and if it returns, throw null raises a
                    // NullPointerException. Either way the key has already been sent by then.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Volume down. Like mute and volume up, it passes true as the send flag.
            case 1:
                RemoteFragment fragment2 = this.fragment;
                int i2 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController2 = fragment2.host;
                if (remoteController2 != null) {
                    remoteController2.sendButton(RemoteButton.VOLDOWN, true);
                }
                // 18 again, because "zz_tap_volume_down" has the same length as
                // "zz_tap_volume_mute".
                eventKey = StringSlicer.slice(40, 18, "zz_tap_volume_down", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication application2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.logEvent(eventKey, bundle2);
                    return;
                } else {
                    // If analytics is unset, this branch ends the same way as case 0: the key has
                    // already gone out, and the click ends with an exception.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Volume up, the last of the three volume keys at indices 0 to 2.
            case 2:
                RemoteFragment fragment3 = this.fragment;
                int i3 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController3 = fragment3.host;
                if (remoteController3 != null) {
                    remoteController3.sendButton(RemoteButton.VOLUP, true);
                }
                // 16 is the length of "zz_tap_volume_up", two fewer than the other volume names
                // because "up" is shorter than "mute" or "down".
                eventKey = StringSlicer.slice(40, 16, "zz_tap_volume_up", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication application3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(eventKey, bundle3);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Channel down. Indices 3 and 4 are the channel pair, both sent with the true flag.
            case 3:
                RemoteFragment fragment4 = this.fragment;
                int i4 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController4 = fragment4.host;
                if (remoteController4 != null) {
                    remoteController4.sendButton(RemoteButton.CHDOWN, true);
                }
                // 14 matches "zz_tap_ch_down".
                eventKey = StringSlicer.slice(40, 14, "zz_tap_ch_down", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication application14 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics14 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics14 != null) {
                    firebaseAnalytics14.logEvent(eventKey, bundle4);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Channel up, the last branch before the flag switches to false.
            case 4:
                RemoteFragment fragment5 = this.fragment;
                int i5 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController5 = fragment5.host;
                if (remoteController5 != null) {
                    remoteController5.sendButton(RemoteButton.CHUP, true);
                }
                // 12 matches "zz_tap_ch_up". That is the same count as case 5's "zz_tap_audio", so
                // the count alone does not tell branches apart.
                eventKey = StringSlicer.slice(40, 12, "zz_tap_ch_up", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication application24 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics24 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics24 != null) {
                    firebaseAnalytics24.logEvent(eventKey, bundle5);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Audio is the first branch that passes false. Every branch from here through index 20
            // does the same.
            case 5:
                RemoteFragment fragment6 = this.fragment;
                int i6 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController6 = fragment6.host;
                if (remoteController6 != null) {
                    // false here, unlike the volume and channel keys above.
                    remoteController6.sendButton(RemoteButton.AUDIO, false);
                }
                eventKey = StringSlicer.slice(40, 12, "zz_tap_audio", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication application34 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics34 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics34 != null) {
                    firebaseAnalytics34.logEvent(eventKey, bundle6);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Input key. The event name and count follow the same pattern, with 12 for
            // "zz_tap_input".
            case 6:
                RemoteFragment fragment7 = this.fragment;
                int i7 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController7 = fragment7.host;
                if (remoteController7 != null) {
                    remoteController7.sendButton(RemoteButton.INPUT, false);
                }
                eventKey = StringSlicer.slice(40, 12, "zz_tap_input", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication application44 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics44 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics44 != null) {
                    firebaseAnalytics44.logEvent(eventKey, bundle7);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Help key. Its event name "zz_tap_help" has length 11, the same as each digit event
            // below.
            case 7:
                RemoteFragment fragment8 = this.fragment;
                int i8 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController8 = fragment8.host;
                if (remoteController8 != null) {
                    remoteController8.sendButton(RemoteButton.HELP, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_help", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication application54 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics54 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics54 != null) {
                    firebaseAnalytics54.logEvent(eventKey, bundle8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Start of the digit run at indices 8 to 17. The digit sent is eventIndex minus 8, so
            // index 8 sends KEY0 and logs "zz_tap_key0".
            case 8:
                RemoteFragment fragment9 = this.fragment;
                int i9 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController9 = fragment9.host;
                if (remoteController9 != null) {
                    remoteController9.sendButton(RemoteButton.KEY0, false);
                }
                // Each digit event name has length 11, so all ten digit branches pass 11.
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key0", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle9 = new Bundle();
                RemoteApplication application64 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics64 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics64 != null) {
                    firebaseAnalytics64.logEvent(eventKey, bundle9);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 9 gives 9 - 8 = 1, so it sends KEY1.
            case 9:
                RemoteFragment fragment10 = this.fragment;
                int i10 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController10 = fragment10.host;
                if (remoteController10 != null) {
                    remoteController10.sendButton(RemoteButton.KEY1, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key1", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle10 = new Bundle();
                RemoteApplication application74 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics74 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics74 != null) {
                    firebaseAnalytics74.logEvent(eventKey, bundle10);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 10 gives 10 - 8 = 2, so it sends KEY2 and logs "zz_tap_key2".
            case 10:
                RemoteFragment fragment11 = this.fragment;
                int i11 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController11 = fragment11.host;
                if (remoteController11 != null) {
                    remoteController11.sendButton(RemoteButton.KEY2, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key2", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle11 = new Bundle();
                RemoteApplication application84 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics84 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics84 != null) {
                    firebaseAnalytics84.logEvent(eventKey, bundle11);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 11 gives 11 - 8 = 3, so it sends KEY3.
            case 11:
                RemoteFragment fragment12 = this.fragment;
                int i12 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController12 = fragment12.host;
                if (remoteController12 != null) {
                    remoteController12.sendButton(RemoteButton.KEY3, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key3", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle12 = new Bundle();
                RemoteApplication application94 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics94 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics94 != null) {
                    firebaseAnalytics94.logEvent(eventKey, bundle12);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 12 gives 12 - 8 = 4, so it sends KEY4 and logs "zz_tap_key4".
            case 12:
                RemoteFragment fragment13 = this.fragment;
                int i13 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController13 = fragment13.host;
                if (remoteController13 != null) {
                    remoteController13.sendButton(RemoteButton.KEY4, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key4", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle13 = new Bundle();
                RemoteApplication application104 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics104 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics104 != null) {
                    firebaseAnalytics104.logEvent(eventKey, bundle13);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 13 gives 13 - 8 = 5, so it sends KEY5.
            case 13:
                RemoteFragment fragment14 = this.fragment;
                int i14 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController14 = fragment14.host;
                if (remoteController14 != null) {
                    remoteController14.sendButton(RemoteButton.KEY5, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key5", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle14 = new Bundle();
                RemoteApplication application114 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics114 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics114 != null) {
                    firebaseAnalytics114.logEvent(eventKey, bundle14);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 14 gives 14 - 8 = 6, so it sends KEY6.
            case 14:
                RemoteFragment fragment15 = this.fragment;
                int i15 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController15 = fragment15.host;
                if (remoteController15 != null) {
                    remoteController15.sendButton(RemoteButton.KEY6, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key6", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle15 = new Bundle();
                RemoteApplication application124 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics124 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics124 != null) {
                    firebaseAnalytics124.logEvent(eventKey, bundle15);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 15 gives 15 - 8 = 7, so it sends KEY7 and logs "zz_tap_key7".
            case 15:
                RemoteFragment fragment16 = this.fragment;
                int i16 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController16 = fragment16.host;
                if (remoteController16 != null) {
                    remoteController16.sendButton(RemoteButton.KEY7, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key7", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle16 = new Bundle();
                RemoteApplication application134 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics134 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics134 != null) {
                    firebaseAnalytics134.logEvent(eventKey, bundle16);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 16 gives 16 - 8 = 8, so it sends KEY8.
            case 16:
                RemoteFragment fragment17 = this.fragment;
                int i17 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController17 = fragment17.host;
                if (remoteController17 != null) {
                    remoteController17.sendButton(RemoteButton.KEY8, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key8", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle17 = new Bundle();
                RemoteApplication application144 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics144 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics144 != null) {
                    firebaseAnalytics144.logEvent(eventKey, bundle17);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 17 gives 17 - 8 = 9, so it sends KEY9, the last digit. Adding a digit key
            // would shift every later index.
            case 17:
                RemoteFragment fragment18 = this.fragment;
                int i18 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController18 = fragment18.host;
                if (remoteController18 != null) {
                    remoteController18.sendButton(RemoteButton.KEY9, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_key9", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle18 = new Bundle();
                RemoteApplication application154 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics154 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics154 != null) {
                    firebaseAnalytics154.logEvent(eventKey, bundle18);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Options key. 14 is the length of "zz_tap_options".
            case 18:
                RemoteFragment fragment19 = this.fragment;
                int i19 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController19 = fragment19.host;
                if (remoteController19 != null) {
                    remoteController19.sendButton(RemoteButton.OPTIONS, false);
                }
                eventKey = StringSlicer.slice(40, 14, "zz_tap_options", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle19 = new Bundle();
                RemoteApplication application164 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics164 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics164 != null) {
                    firebaseAnalytics164.logEvent(eventKey, bundle19);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Dot key. Its count of 10 matches "zz_tap_dot".
            case 19:
                RemoteFragment fragment20 = this.fragment;
                int i20 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController20 = fragment20.host;
                if (remoteController20 != null) {
                    remoteController20.sendButton(RemoteButton.DOT, false);
                }
                eventKey = StringSlicer.slice(40, 10, "zz_tap_dot", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle20 = new Bundle();
                RemoteApplication application174 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics174 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics174 != null) {
                    firebaseAnalytics174.logEvent(eventKey, bundle20);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // CC key. "zz_tap_cc" is the shortest event name here, so its count is 9.
            case 20:
                RemoteFragment fragment21 = this.fragment;
                int i21 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController21 = fragment21.host;
                if (remoteController21 != null) {
                    remoteController21.sendButton(RemoteButton.CC, false);
                }
                eventKey = StringSlicer.slice(40, 9, "zz_tap_cc", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle21 = new Bundle();
                RemoteApplication application184 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics184 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics184 != null) {
                    firebaseAnalytics184.logEvent(eventKey, bundle21);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Start of the three app keys at indices 21 to 23. These branches go back to passing
            // true, like the volume and channel keys.
            case 21:
                RemoteFragment fragment22 = this.fragment;
                int i22 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController22 = fragment22.host;
                if (remoteController22 != null) {
                    remoteController22.sendButton(RemoteButton.NETFLIX, true);
                }
                // 14 matches "zz_tap_netflix".
                eventKey = StringSlicer.slice(40, 14, "zz_tap_netflix", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle22 = new Bundle();
                RemoteApplication application194 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics194 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics194 != null) {
                    firebaseAnalytics194.logEvent(eventKey, bundle22);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 22 sends YOUTUBE with the true flag.
            case 22:
                RemoteFragment fragment23 = this.fragment;
                int i23 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController23 = fragment23.host;
                if (remoteController23 != null) {
                    remoteController23.sendButton(RemoteButton.YOUTUBE, true);
                }
                // "zz_tap_youtube" also has 14 characters, the same count as the Netflix branch.
                eventKey = StringSlicer.slice(40, 14, "zz_tap_youtube", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle23 = new Bundle();
                RemoteApplication application202 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics204 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics204 != null) {
                    firebaseAnalytics204.logEvent(eventKey, bundle23);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Index 23 sends PRIMEVIDEO, the last branch passing true.
            case 23:
                RemoteFragment fragment24 = this.fragment;
                int i24 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController24 = fragment24.host;
                if (remoteController24 != null) {
                    remoteController24.sendButton(RemoteButton.PRIMEVIDEO, true);
                }
                // 17 is the length of "zz_tap_primevideo", the longest count apart from the
                // 18-character volume names.
                eventKey = StringSlicer.slice(40, 17, "zz_tap_primevideo", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle24 = new Bundle();
                RemoteApplication application212 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics214 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics214 != null) {
                    firebaseAnalytics214.logEvent(eventKey, bundle24);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Back key. Index 26 below sends the same button.
            case 24:
                RemoteFragment fragment25 = this.fragment;
                int i25 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController25 = fragment25.host;
                if (remoteController25 != null) {
                    remoteController25.sendButton(RemoteButton.BACK, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_back", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle25 = new Bundle();
                RemoteApplication application222 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics224 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics224 != null) {
                    firebaseAnalytics224.logEvent(eventKey, bundle25);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Exit key. Index 27 below sends the same button.
            case 25:
                RemoteFragment fragment26 = this.fragment;
                int i26 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController26 = fragment26.host;
                if (remoteController26 != null) {
                    remoteController26.sendButton(RemoteButton.EXIT, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_exit", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle26 = new Bundle();
                RemoteApplication application232 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics234 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics234 != null) {
                    firebaseAnalytics234.logEvent(eventKey, bundle26);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Sends BACK and logs "zz_tap_back", exactly as index 24 does. Analytics cannot tell
            // which of the two indices was tapped.
            case 26:
                RemoteFragment fragment28 = this.fragment;
                int i28 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController28 = fragment28.host;
                if (remoteController28 != null) {
                    remoteController28.sendButton(RemoteButton.BACK, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_back", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle28 = new Bundle();
                RemoteApplication application292 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics294 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics294 != null) {
                    firebaseAnalytics294.logEvent(eventKey, bundle28);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Sends EXIT and logs "zz_tap_exit", exactly as index 25 does. The two indices produce
            // the same events.
            case 27:
                RemoteFragment fragment29 = this.fragment;
                int i29 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController29 = fragment29.host;
                if (remoteController29 != null) {
                    remoteController29.sendButton(RemoteButton.EXIT, false);
                }
                eventKey = StringSlicer.slice(40, 11, "zz_tap_exit", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle29 = new Bundle();
                RemoteApplication application302 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics304 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics304 != null) {
                    firebaseAnalytics304.logEvent(eventKey, bundle29);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Up key at index 28, the highest listed index. Down has no index of its own and is
            // reached only through the default branch.
            case 28:
                RemoteFragment fragment30 = this.fragment;
                int i30 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController30 = fragment30.host;
                if (remoteController30 != null) {
                    remoteController30.sendButton(RemoteButton.UP, false);
                }
                // 9 is the length of "zz_tap_up".
                eventKey = StringSlicer.slice(40, 9, "zz_tap_up", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle30 = new Bundle();
                RemoteApplication application312 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics314 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                if (firebaseAnalytics314 != null) {
                    firebaseAnalytics314.logEvent(eventKey, bundle30);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Catches every index not listed above, negatives included. For example, 29 or -1 both
            // send DOWN and log "zz_tap_down". An out-of-range index therefore causes no error.
            default:
                RemoteFragment fragment31 = this.fragment;
                int i31 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController31 = fragment31.host;
                if (remoteController31 != null) {
                    // DOWN uses false, like the other direction key UP in case 28.
                    remoteController31.sendButton(RemoteButton.DOWN, false);
                }
                // 11 is the length of "zz_tap_down".
                eventKey = StringSlicer.slice(40, 11, "zz_tap_down", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle31 = new Bundle();
                RemoteApplication application322 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics324 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // Same outcome as every other branch: the event is logged and the method returns,
                // or, if analytics is unset, it ends in an exception after the key has been sent.
                if (firebaseAnalytics324 != null) {
                    firebaseAnalytics324.logEvent(eventKey, bundle31);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
