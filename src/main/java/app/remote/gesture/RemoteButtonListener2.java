/*
 * Turns a tap on one of the TV remote's on-screen buttons into a command for the connected TV and
 * an analytics event. A listener is built with its RemoteFragment and a fixed index, and onClick
 * switches on that index to pick which key to send. Each branch reads the fragment's host
 * controller at tap time and sends the key only if a controller is present. It then builds an
 * event name through StringSlicer and logs it, with an empty Bundle, to the FirebaseAnalytics held
 * by the instance from RemoteApplication.Companion.getInstance(). In every branch the key is sent
 * before the analytics check, so a missing analytics instance throws only after the TV command has
 * gone out.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.anymote.RemoteProto;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.keys.RemoteButton2;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import kotlin.jvm.internal.Intrinsics;
import app.controllers.RemoteController;
import text.StringSlicer;

/**
 * One listener per on-screen button. Both fields are final, so the index chosen at construction
 * selects the same branch in onClick for the whole life of the listener; a view that needs a
 * different key needs a new listener.
 */
public final class RemoteButtonListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 28 map to specific keys, and any other
     * value, negative ones included, falls to the default branch, which sends MENU.
     */
    public final int buttonIndex;
    /**
     * Kept only for its host controller, which onClick reads on every tap rather than once at
     * construction, so a controller set or cleared on the fragment later is seen by the next tap.
     */
    public final RemoteFragment fragment;

    /**
     * Stores both arguments without checking them. A null fragment is not caught here; it is
     * caught in onClick, where checkNotNullParameter throws before any key is sent or event
     * logged.
     */
    public RemoteButtonListener2(RemoteFragment remoteFragment,
                                 int index) {
        this.buttonIndex = index;
        this.fragment = remoteFragment;
    }

    /**
     * The clicked view is ignored and only buttonIndex decides the action, so the listener behaves
     * the same on whatever view it is attached to. Every branch ends in return, so no case falls
     * through into the next one.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each index is one remote button: send it to the TV, then log a tap event.
        switch (this.buttonIndex) {
            // Index 0 sends RemoteButton2.YOUTUBE through sendButton with the flag true. Indexes 0
            // and 1 are the only sendButton calls that pass true; indexes 2 to 8 pass false.
            case 0:
                int i = RemoteFragment.DEFAULT_INDEX;
                // Throws if the fragment is null, so that case stops the tap before the controller
                // lookup, before any key goes out and before any event is logged.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController = fragment.host;
                // With no host controller the key is skipped without any error, but the branch
                // still goes on to log the tap event. Analytics can therefore count taps that
                // never reached a TV.
                if (remoteController != null) {
                    remoteController.sendButton(RemoteButton2.YOUTUBE, true);
                }
                // In every branch the second argument equals the length of the event literal: here
                // 14 for zz_tap_youtube, and 16 for zz_tap_power_off at index 9. The name that is
                // logged is whatever StringSlicer.slice returns for these arguments.
                String eventName = StringSlicer.slice(40, 14, "zz_tap_youtube", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // A new, empty Bundle is made for each tap, so every event is logged without
                // parameters and only the event name tells the buttons apart.
                Bundle bundle = new Bundle();
                RemoteApplication companion = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics = companion.firebaseAnalytics;
                // If analytics was never set up, throwUninitializedPropertyAccessException throws
                // here. By this point the key has already been sent, so the TV still reacts, but
                // the tap goes unlogged and the exception propagates out of onClick to the click
                // dispatcher.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    // Never reached, because the call above always throws. It lets the compiler
                    // treat the null path as ending the branch, so firebaseAnalytics is known to
                    // be non-null below.
                    throw null;
                }
                // Logs one event per tap, so fast repeated taps on the same button are each
                // counted separately.
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            // Index 1 mirrors index 0 but sends RemoteButton2.APPLETV, again through sendButton
            // with true, and logs from zz_tap_appletv with the count 14.
            case 1:
                int i2 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController2 = fragment.host;
                if (remoteController2 != null) {
                    // The flag is passed through to sendButton unchanged. This branch and index 0
                    // are the only sendButton calls that use true.
                    remoteController2.sendButton(RemoteButton2.APPLETV, true);
                }
                String eventName2 = StringSlicer.slice(40, 14, "zz_tap_appletv", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication companion2 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics2 = companion2.firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                return;
            // Index 2 sends RemoteButton2.SETTINGS with the flag false. Its literal
            // zz_tap_settings has 15 characters, which matches the 15 passed to slice.
            case 2:
                int i3 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController3 = fragment.host;
                if (remoteController3 != null) {
                    remoteController3.sendButton(RemoteButton2.SETTINGS, false);
                }
                String eventName3 = StringSlicer.slice(40, 15, "zz_tap_settings", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication companion3 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics3 = companion3.firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent(eventName3, bundle3);
                return;
            // Index 3 sends RemoteButton2.BACK. Its event comes from zz_tap_return rather than a
            // back-named literal, so analytics records for this key appear under that name.
            case 3:
                int i4 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController4 = fragment.host;
                if (remoteController4 != null) {
                    remoteController4.sendButton(RemoteButton2.BACK, false);
                }
                // Passes 13 for zz_tap_return. The same call appears again at index 5, so both
                // indexes log under one name.
                String eventName4 = StringSlicer.slice(40, 13, "zz_tap_return", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication companion4 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics4 = companion4.firebaseAnalytics;
                if (firebaseAnalytics4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics4.logEvent(eventName4, bundle4);
                return;
            // Index 4 sends RemoteButton2.EXIT with false and logs from zz_tap_exit, which has 11
            // characters.
            case 4:
                int i5 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController5 = fragment.host;
                if (remoteController5 != null) {
                    remoteController5.sendButton(RemoteButton2.EXIT, false);
                }
                String eventName5 = StringSlicer.slice(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication companion5 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics5 = companion5.firebaseAnalytics;
                if (firebaseAnalytics5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics5.logEvent(eventName5, bundle5);
                return;
            // Index 5 repeats index 3 exactly: BACK through sendButton and an event built from
            // zz_tap_return. Taps on either button therefore land under one event name and cannot
            // be told apart in analytics.
            case 5:
                int i6 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController6 = fragment.host;
                if (remoteController6 != null) {
                    remoteController6.sendButton(RemoteButton2.BACK, false);
                }
                // The arguments here are the same as at index 3 (40, 13, zz_tap_return), so any
                // rename of the return event has to be made in both branches for them to stay
                // together.
                String eventName6 = StringSlicer.slice(40, 13, "zz_tap_return", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication companion6 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics6 = companion6.firebaseAnalytics;
                if (firebaseAnalytics6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics6.logEvent(eventName6, bundle6);
                return;
            // Index 6 likewise repeats index 4: EXIT through sendButton, then an event built from
            // zz_tap_exit with 11. The two buttons share one event name.
            case 6:
                int i7 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController7 = fragment.host;
                if (remoteController7 != null) {
                    remoteController7.sendButton(RemoteButton2.EXIT, false);
                }
                String eventName7 = StringSlicer.slice(40, 11, "zz_tap_exit", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication companion7 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics7 = companion7.firebaseAnalytics;
                if (firebaseAnalytics7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics7.logEvent(eventName7, bundle7);
                return;
            // Index 7 sends RemoteButton2.UP through sendButton. Left and right (indexes 10 and
            // 11) instead send raw DPAD key codes through sendKey, so the vertical and horizontal
            // directions go through different controller methods.
            case 7:
                int i8 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController8 = fragment.host;
                if (remoteController8 != null) {
                    remoteController8.sendButton(RemoteButton2.UP, false);
                }
                // zz_tap_up has 9 characters, the shortest literal in the switch, and 9 is passed
                // with it.
                String eventName8 = StringSlicer.slice(40, 9, "zz_tap_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication companion8 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics8 = companion8.firebaseAnalytics;
                if (firebaseAnalytics8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics8.logEvent(eventName8, bundle8);
                return;
            // Index 8 sends RemoteButton2.DOWN and is the last branch that uses sendButton. From
            // index 9 on, every branch sends a RemoteProto key code instead.
            case 8:
                int i9 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController9 = fragment.host;
                if (remoteController9 != null) {
                    remoteController9.sendButton(RemoteButton2.DOWN, false);
                }
                String eventName9 = StringSlicer.slice(40, 11, "zz_tap_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle9 = new Bundle();
                RemoteApplication companion9 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics9 = companion9.firebaseAnalytics;
                if (firebaseAnalytics9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics9.logEvent(eventName9, bundle9);
                return;
            // Index 9 sends KEYCODE_POWER with the flag true. The same key code goes out on every
            // tap, and the event literal zz_tap_power_off (16 characters) is logged each time.
            case 9:
                int i10 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController10 = fragment.host;
                if (remoteController10 != null) {
                    // One of only seven branches that pass true; the others are 0, 1 and 25 to 28.
                    remoteController10.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_POWER, true);
                }
                String eventName10 = StringSlicer.slice(40, 16, "zz_tap_power_off", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle10 = new Bundle();
                RemoteApplication companion10 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics10 = companion10.firebaseAnalytics;
                if (firebaseAnalytics10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics10.logEvent(eventName10, bundle10);
                return;
            // Index 10 sends KEYCODE_DPAD_LEFT with false and logs from zz_tap_left, which has 11
            // characters.
            case 10:
                int i11 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController11 = fragment.host;
                if (remoteController11 != null) {
                    remoteController11.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_LEFT, false);
                }
                String eventName11 = StringSlicer.slice(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle11 = new Bundle();
                RemoteApplication companion11 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics11 = companion11.firebaseAnalytics;
                if (firebaseAnalytics11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics11.logEvent(eventName11, bundle11);
                return;
            // Index 11 sends KEYCODE_DPAD_RIGHT with false. zz_tap_right is 12 characters, and 12
            // is passed with it.
            case 11:
                int i12 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController12 = fragment.host;
                if (remoteController12 != null) {
                    remoteController12.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_DPAD_RIGHT, false);
                }
                String eventName12 = StringSlicer.slice(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle12 = new Bundle();
                RemoteApplication companion12 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics12 = companion12.firebaseAnalytics;
                if (firebaseAnalytics12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics12.logEvent(eventName12, bundle12);
                return;
            // Index 12 sends KEYCODE_ENTER with false and logs from zz_tap_enter, which has 12
            // characters.
            case 12:
                int i13 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController13 = fragment.host;
                if (remoteController13 != null) {
                    remoteController13.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_ENTER, false);
                }
                String eventName13 = StringSlicer.slice(40, 12, "zz_tap_enter", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle13 = new Bundle();
                RemoteApplication companion13 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics13 = companion13.firebaseAnalytics;
                if (firebaseAnalytics13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics13.logEvent(eventName13, bundle13);
                return;
            // Indexes 13 to 16 send the four KEYCODE_PROG colour keys in the order red, green,
            // yellow, blue. This one is red, logged from zz_tap_red at 10 characters.
            case 13:
                int i14 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController14 = fragment.host;
                if (remoteController14 != null) {
                    remoteController14.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_PROG_RED, false);
                }
                String eventName14 = StringSlicer.slice(40, 10, "zz_tap_red", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle14 = new Bundle();
                RemoteApplication companion14 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics14 = companion14.firebaseAnalytics;
                if (firebaseAnalytics14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics14.logEvent(eventName14, bundle14);
                return;
            // Index 14 sends KEYCODE_PROG_GREEN. zz_tap_green has 12 characters, matching the 12
            // passed.
            case 14:
                int i15 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController15 = fragment.host;
                if (remoteController15 != null) {
                    remoteController15.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_PROG_GREEN, false);
                }
                String eventName15 = StringSlicer.slice(40, 12, "zz_tap_green", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle15 = new Bundle();
                RemoteApplication companion15 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics15 = companion15.firebaseAnalytics;
                if (firebaseAnalytics15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics15.logEvent(eventName15, bundle15);
                return;
            // Index 15 sends KEYCODE_PROG_YELLOW. zz_tap_yellow has 13 characters, matching the 13
            // passed.
            case 15:
                int i16 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController16 = fragment.host;
                if (remoteController16 != null) {
                    remoteController16.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_PROG_YELLOW, false);
                }
                String eventName16 = StringSlicer.slice(40, 13, "zz_tap_yellow", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle16 = new Bundle();
                RemoteApplication companion16 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics16 = companion16.firebaseAnalytics;
                if (firebaseAnalytics16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics16.logEvent(eventName16, bundle16);
                return;
            // Index 16 sends KEYCODE_PROG_BLUE, the last of the colour keys, logged from
            // zz_tap_blue at 11 characters.
            case 16:
                int i17 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController17 = fragment.host;
                if (remoteController17 != null) {
                    remoteController17.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_PROG_BLUE, false);
                }
                String eventName17 = StringSlicer.slice(40, 11, "zz_tap_blue", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle17 = new Bundle();
                RemoteApplication companion17 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics17 = companion17.firebaseAnalytics;
                if (firebaseAnalytics17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics17.logEvent(eventName17, bundle17);
                return;
            // Index 17 sends KEYCODE_MEDIA_PLAY. Play and pause are separate indexes (17 and 18)
            // sending separate key codes, so neither button toggles between the two.
            case 17:
                int i18 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController18 = fragment.host;
                if (remoteController18 != null) {
                    remoteController18.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_PLAY, false);
                }
                String eventName18 = StringSlicer.slice(40, 11, "zz_tap_play", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle18 = new Bundle();
                RemoteApplication companion18 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics18 = companion18.firebaseAnalytics;
                if (firebaseAnalytics18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics18.logEvent(eventName18, bundle18);
                return;
            // Index 18 sends KEYCODE_MEDIA_PAUSE with false and logs from zz_tap_pause, which has
            // 12 characters.
            case 18:
                int i19 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController19 = fragment.host;
                if (remoteController19 != null) {
                    remoteController19.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_PAUSE, false);
                }
                String eventName19 = StringSlicer.slice(40, 12, "zz_tap_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle19 = new Bundle();
                RemoteApplication companion19 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics19 = companion19.firebaseAnalytics;
                if (firebaseAnalytics19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics19.logEvent(eventName19, bundle19);
                return;
            // Index 19 sends KEYCODE_MEDIA_STOP with false and logs from zz_tap_stop, which has 11
            // characters.
            case 19:
                int i20 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController20 = fragment.host;
                if (remoteController20 != null) {
                    remoteController20.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_STOP, false);
                }
                String eventName20 = StringSlicer.slice(40, 11, "zz_tap_stop", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle20 = new Bundle();
                RemoteApplication companion20 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics20 = companion20.firebaseAnalytics;
                if (firebaseAnalytics20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics20.logEvent(eventName20, bundle20);
                return;
            // Index 20 is the only branch that calls sendSystemKey rather than sendKey or
            // sendButton, here for KEYCODE_HOME. A null host still skips it in the same way as
            // every other branch.
            case 20:
                int i21 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController21 = fragment.host;
                if (remoteController21 != null) {
                    remoteController21.sendSystemKey(RemoteProto.RemoteKeyCode.KEYCODE_HOME, false);
                }
                String eventName21 = StringSlicer.slice(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle21 = new Bundle();
                RemoteApplication companion21 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics21 = companion21.firebaseAnalytics;
                if (firebaseAnalytics21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics21.logEvent(eventName21, bundle21);
                return;
            // Index 21 sends KEYCODE_MEDIA_FAST_FORWARD. Its event literal is the shorter
            // zz_tap_forward, with 14 characters.
            case 21:
                int i22 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController22 = fragment.host;
                if (remoteController22 != null) {
                    remoteController22.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_FAST_FORWARD, false);
                }
                String eventName22 = StringSlicer.slice(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle22 = new Bundle();
                RemoteApplication companion22 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics22 = companion22.firebaseAnalytics;
                if (firebaseAnalytics22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics22.logEvent(eventName22, bundle22);
                return;
            // Index 22 sends KEYCODE_MEDIA_REWIND with false and logs from zz_tap_rewind, which
            // has 13 characters.
            case 22:
                int i23 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController23 = fragment.host;
                if (remoteController23 != null) {
                    remoteController23.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_REWIND, false);
                }
                String eventName23 = StringSlicer.slice(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle23 = new Bundle();
                RemoteApplication companion23 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics23 = companion23.firebaseAnalytics;
                if (firebaseAnalytics23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics23.logEvent(eventName23, bundle23);
                return;
            // Index 23 sends KEYCODE_MEDIA_RECORD with false and logs from zz_tap_record, which
            // has 13 characters.
            case 23:
                int i24 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController24 = fragment.host;
                if (remoteController24 != null) {
                    remoteController24.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MEDIA_RECORD, false);
                }
                String eventName24 = StringSlicer.slice(40, 13, "zz_tap_record", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle24 = new Bundle();
                RemoteApplication companion24 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics24 = companion24.firebaseAnalytics;
                if (firebaseAnalytics24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics24.logEvent(eventName24, bundle24);
                return;
            // Index 24 sends KEYCODE_MUTE with false, unlike the volume step keys at 25 and 26,
            // which pass true. Its literal zz_tap_volume_mute has 18 characters.
            case 24:
                int i25 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController25 = fragment.host;
                if (remoteController25 != null) {
                    remoteController25.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MUTE, false);
                }
                String eventName25 = StringSlicer.slice(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle25 = new Bundle();
                RemoteApplication companion25 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics25 = companion25.firebaseAnalytics;
                if (firebaseAnalytics25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics25.logEvent(eventName25, bundle25);
                return;
            // Index 25 sends KEYCODE_VOLUME_DOWN with true. It logs from zz_tap_volume_down,
            // which, like the mute literal, has 18 characters.
            case 25:
                int i26 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController26 = fragment.host;
                if (remoteController26 != null) {
                    remoteController26.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_VOLUME_DOWN, true);
                }
                String eventName26 = StringSlicer.slice(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle26 = new Bundle();
                RemoteApplication companion26 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics26 = companion26.firebaseAnalytics;
                if (firebaseAnalytics26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics26.logEvent(eventName26, bundle26);
                return;
            // Index 26 sends KEYCODE_VOLUME_UP with true and logs from zz_tap_volume_up, which has
            // 16 characters.
            case 26:
                int i27 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController27 = fragment.host;
                if (remoteController27 != null) {
                    remoteController27.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_VOLUME_UP, true);
                }
                String eventName27 = StringSlicer.slice(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle27 = new Bundle();
                RemoteApplication companion27 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics27 = companion27.firebaseAnalytics;
                if (firebaseAnalytics27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics27.logEvent(eventName27, bundle27);
                return;
            // Index 27 sends KEYCODE_CHANNEL_DOWN with true. Its event uses the short form
            // zz_tap_ch_down, with 14 characters.
            case 27:
                int i28 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController28 = fragment.host;
                if (remoteController28 != null) {
                    remoteController28.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_CHANNEL_DOWN, true);
                }
                String eventName28 = StringSlicer.slice(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle28 = new Bundle();
                RemoteApplication companion28 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics28 = companion28.firebaseAnalytics;
                if (firebaseAnalytics28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics28.logEvent(eventName28, bundle28);
                return;
            // Index 28 sends KEYCODE_CHANNEL_UP with true. It is the highest explicit case, and
            // zz_tap_ch_up has 12 characters.
            case 28:
                int i29 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController29 = fragment.host;
                if (remoteController29 != null) {
                    remoteController29.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_CHANNEL_UP, true);
                }
                String eventName29 = StringSlicer.slice(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle29 = new Bundle();
                RemoteApplication companion29 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics29 = companion29.firebaseAnalytics;
                if (firebaseAnalytics29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics29.logEvent(eventName29, bundle29);
                return;
            // Catches every index outside 0 to 28, including negatives, and sends KEYCODE_MENU
            // with false. A listener built with an unexpected index therefore acts as a menu
            // button instead of failing.
            default:
                int i30 = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RemoteController remoteController30 = fragment.host;
                if (remoteController30 != null) {
                    remoteController30.sendKey(RemoteProto.RemoteKeyCode.KEYCODE_MENU, false);
                }
                // The default branch logs from zz_tap_menu with 11, so analytics cannot separate
                // real menu taps from taps on listeners built with any other out-of-range index.
                String eventName30 = StringSlicer.slice(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle30 = new Bundle();
                RemoteApplication companion30 = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics30 = companion30.firebaseAnalytics;
                // As in every branch, a missing analytics instance throws here only after MENU has
                // already been sent to any connected controller.
                if (firebaseAnalytics30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics30.logEvent(eventName30, bundle30);
                return;
        }
    }
}
