/*
 * Turns a tap on one of the remote's buttons into a key sent to the TV, followed by an analytics
 * event for that tap. The constructor fixes which fragment and which button index the listener
 * serves. On each click, onClick switches on that index to choose a KeyDirection, a boolean flag
 * and an event name. It then reads the fragment's current host controller and sends the key only
 * if a host is present. Last, it logs the event through the FirebaseAnalytics object held by the
 * RemoteApplication singleton. The key and the event are both chosen only from the index; the
 * clicked view plays no part.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import keys.KeyDirection;
import text.StringSlicer;

/**
 * Click listener shared by the remote's buttons: sends the key chosen by the
 * button index to the connected TV and logs the tap to analytics.
 */
public final class RemoteButtonListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: indices 0 through 28 each have their own case, and any other
     * value, negatives included, runs the default branch. It is final and set once in the
     * constructor, so a listener always stands for the same button.
     */
    public final int buttonIndex;
    /**
     * Only its host field is read, and only inside onClick. Because that read happens on every
     * click, a controller attached to or removed from the fragment after this listener was built
     * is seen on the next tap.
     */
    public final RemoteFragment fragment;

    /**
     * Stores both arguments without checking them. An index outside 0..28 is not rejected here; it
     * reaches the default case at click time and sends KEY6. Note the parameter order (fragment
     * first, then index) when creating listeners.
     */
    public RemoteButtonListener(RemoteFragment fragment, int index) {
        this.buttonIndex = index;
        this.fragment = fragment;
    }

    /**
     * Every branch runs the same four steps in the same order: read the host, send the key if the
     * host is non-null, build the event name, and log it with an empty Bundle. Logging does not
     * depend on the send, so a tap made with no controller attached is still counted. Each branch
     * ends with return, which keeps execution from falling into the next case.
     */
    @Override
    public final void onClick(View view) {
        // Worked example: a listener built with index 3 takes case 3, sends KeyDirection.ENTER
        // with false, and logs "zz_tap_enter", whose length of 12 is the second argument to slice.
        // To add a button, add a case before default; otherwise the new index silently sends KEY6.
        switch (this.buttonIndex) {
            case 0:
                RemoteFragment remoteFragment = this.fragment;
                int i = RemoteFragment.DEFAULT_INDEX;
                // The controller is looked up from the fragment at tap time rather than kept in
                // this listener, so it can be null whenever no host is attached.
                RemoteController remoteController = remoteFragment.host;
                // With no host, the key is skipped without any message to the user, but the
                // analytics event below is still logged.
                if (remoteController != null) {
                    // The second argument is true only in the power, mute, volume and channel
                    // cases (indices 0 and 15 through 19). Every other key passes false, so a new
                    // key should follow whichever group it belongs with.
                    remoteController.sendKey(KeyDirection.POWER, true);
                }
                // In every case the second argument equals the length of the literal that follows
                // it: "zz_tap_power_off" has 16 characters, and 16 is passed. The first argument
                // is always 40 and the fourth is always 0. Keep the count in step with the literal
                // whenever an event name changes.
                String logEventName = StringSlicer.slice(40, 16, "zz_tap_power_off", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                // The Bundle gets no entries, so the event carries only its name and no
                // parameters.
                Bundle bundle = new Bundle();
                RemoteApplication companion = RemoteApplication.instance;
                // The analytics object is fetched through the application singleton on each click
                // instead of being cached in the listener.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // Logging runs after sendKey, so the key has already gone to the TV (when a host
                // exists) before the event is recorded.
                firebaseAnalytics.logEvent(logEventName, bundle);
                // Without this return, a power tap would fall through into case 1 and also send
                // LEFT and log a second event.
                return;
            // Index 1 sends LEFT with false and logs "zz_tap_left"; its length of 11 is passed to
            // slice.
            case 1:
                RemoteFragment remoteFragment2 = this.fragment;
                int i2 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController2 = remoteFragment2.host;
                if (remoteController2 != null) {
                    remoteController2.sendKey(KeyDirection.LEFT, false);
                }
                String logEventName2 = StringSlicer.slice(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication companion2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics2.logEvent(logEventName2, bundle2);
                return;
            // Index 2 sends RIGHT with false; "zz_tap_right" is 12 characters long, matching the
            // 12 passed to slice.
            case 2:
                RemoteFragment remoteFragment3 = this.fragment;
                int i3 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController3 = remoteFragment3.host;
                if (remoteController3 != null) {
                    remoteController3.sendKey(KeyDirection.RIGHT, false);
                }
                String logEventName3 = StringSlicer.slice(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication companion3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics3.logEvent(logEventName3, bundle3);
                return;
            // Index 3 sends ENTER with false and logs "zz_tap_enter", which is 12 characters.
            case 3:
                RemoteFragment remoteFragment4 = this.fragment;
                int i4 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController4 = remoteFragment4.host;
                if (remoteController4 != null) {
                    remoteController4.sendKey(KeyDirection.ENTER, false);
                }
                String logEventName4 = StringSlicer.slice(40, 12, "zz_tap_enter", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication companion4 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics4 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics4.logEvent(logEventName4, bundle4);
                return;
            // Indices 4 through 7 are the four colour keys, in the order red, green, yellow, blue,
            // all sent with false. For this one, "zz_tap_red" is 10 characters.
            case 4:
                RemoteFragment remoteFragment5 = this.fragment;
                int i5 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController5 = remoteFragment5.host;
                if (remoteController5 != null) {
                    remoteController5.sendKey(KeyDirection.RED, false);
                }
                String logEventName5 = StringSlicer.slice(40, 10, "zz_tap_red", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication companion5 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics5 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics5.logEvent(logEventName5, bundle5);
                return;
            // Index 5 sends GREEN; "zz_tap_green" counts 12 characters, the value passed to slice.
            case 5:
                RemoteFragment remoteFragment6 = this.fragment;
                int i6 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController6 = remoteFragment6.host;
                if (remoteController6 != null) {
                    remoteController6.sendKey(KeyDirection.GREEN, false);
                }
                String logEventName6 = StringSlicer.slice(40, 12, "zz_tap_green", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication companion6 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics6 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics6.logEvent(logEventName6, bundle6);
                return;
            // Index 6 sends YELLOW; "zz_tap_yellow" is 13 characters long.
            case 6:
                RemoteFragment remoteFragment7 = this.fragment;
                int i7 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController7 = remoteFragment7.host;
                if (remoteController7 != null) {
                    remoteController7.sendKey(KeyDirection.YELLOW, false);
                }
                String logEventName7 = StringSlicer.slice(40, 13, "zz_tap_yellow", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication companion7 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics7 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics7.logEvent(logEventName7, bundle7);
                return;
            // Index 7 sends BLUE; "zz_tap_blue" is 11 characters, matching the count given.
            case 7:
                RemoteFragment remoteFragment8 = this.fragment;
                int i8 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController8 = remoteFragment8.host;
                if (remoteController8 != null) {
                    remoteController8.sendKey(KeyDirection.BLUE, false);
                }
                String logEventName8 = StringSlicer.slice(40, 11, "zz_tap_blue", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication companion8 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics8 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics8.logEvent(logEventName8, bundle8);
                return;
            // Indices 8 through 14 are the playback keys, all sent with false. Index 8 sends PLAY
            // and logs "zz_tap_play" (11 characters).
            case 8:
                RemoteFragment remoteFragment9 = this.fragment;
                int i9 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController9 = remoteFragment9.host;
                if (remoteController9 != null) {
                    remoteController9.sendKey(KeyDirection.PLAY, false);
                }
                String logEventName9 = StringSlicer.slice(40, 11, "zz_tap_play", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle9 = new Bundle();
                RemoteApplication companion9 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics9 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics9.logEvent(logEventName9, bundle9);
                return;
            // Index 9 sends PAUSE; "zz_tap_pause" has 12 characters.
            case 9:
                RemoteFragment remoteFragment10 = this.fragment;
                int i10 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController10 = remoteFragment10.host;
                if (remoteController10 != null) {
                    remoteController10.sendKey(KeyDirection.PAUSE, false);
                }
                String logEventName10 = StringSlicer.slice(40, 12, "zz_tap_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle10 = new Bundle();
                RemoteApplication companion10 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics10 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics10.logEvent(logEventName10, bundle10);
                return;
            // Index 10 sends STOP and logs "zz_tap_stop", with 11 passed as its length.
            case 10:
                RemoteFragment remoteFragment11 = this.fragment;
                int i11 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController11 = remoteFragment11.host;
                if (remoteController11 != null) {
                    remoteController11.sendKey(KeyDirection.STOP, false);
                }
                String logEventName11 = StringSlicer.slice(40, 11, "zz_tap_stop", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle11 = new Bundle();
                RemoteApplication companion11 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics11 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics11.logEvent(logEventName11, bundle11);
                return;
            // Index 11 sends HOME with false; "zz_tap_home" is 11 characters.
            case 11:
                RemoteFragment remoteFragment12 = this.fragment;
                int i12 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController12 = remoteFragment12.host;
                if (remoteController12 != null) {
                    remoteController12.sendKey(KeyDirection.HOME, false);
                }
                String logEventName12 = StringSlicer.slice(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle12 = new Bundle();
                RemoteApplication companion12 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics12 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics12.logEvent(logEventName12, bundle12);
                return;
            // Index 12 sends the key constant FF, but the logged name is "zz_tap_forward" (14
            // characters), so event names do not always copy the KeyDirection name.
            case 12:
                RemoteFragment remoteFragment13 = this.fragment;
                int i13 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController13 = remoteFragment13.host;
                if (remoteController13 != null) {
                    remoteController13.sendKey(KeyDirection.FF, false);
                }
                String logEventName13 = StringSlicer.slice(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle13 = new Bundle();
                RemoteApplication companion13 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics13 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics13.logEvent(logEventName13, bundle13);
                return;
            // Index 13 sends REWIND and logs "zz_tap_rewind", 13 characters.
            case 13:
                RemoteFragment remoteFragment14 = this.fragment;
                int i14 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController14 = remoteFragment14.host;
                if (remoteController14 != null) {
                    remoteController14.sendKey(KeyDirection.REWIND, false);
                }
                String logEventName14 = StringSlicer.slice(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle14 = new Bundle();
                RemoteApplication companion14 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics14 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics14.logEvent(logEventName14, bundle14);
                return;
            // Index 14 sends REC while the event is "zz_tap_record" (13 characters); again the
            // event name spells out what the constant abbreviates.
            case 14:
                RemoteFragment remoteFragment15 = this.fragment;
                int i15 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController15 = remoteFragment15.host;
                if (remoteController15 != null) {
                    remoteController15.sendKey(KeyDirection.REC, false);
                }
                String logEventName15 = StringSlicer.slice(40, 13, "zz_tap_record", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle15 = new Bundle();
                RemoteApplication companion15 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics15 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics15.logEvent(logEventName15, bundle15);
                return;
            // Indices 15 through 19 are the volume and channel keys; like power, they pass true.
            // Index 15 sends MUTE and logs "zz_tap_volume_mute", whose 18 characters are passed to
            // slice.
            case 15:
                RemoteFragment remoteFragment16 = this.fragment;
                int i16 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController16 = remoteFragment16.host;
                if (remoteController16 != null) {
                    remoteController16.sendKey(KeyDirection.MUTE, true);
                }
                String logEventName16 = StringSlicer.slice(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle16 = new Bundle();
                RemoteApplication companion16 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics16 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics16.logEvent(logEventName16, bundle16);
                return;
            // Index 16 sends VOLDOWN with true and logs "zz_tap_volume_down", also 18 characters.
            case 16:
                RemoteFragment remoteFragment17 = this.fragment;
                int i17 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController17 = remoteFragment17.host;
                if (remoteController17 != null) {
                    remoteController17.sendKey(KeyDirection.VOLDOWN, true);
                }
                String logEventName17 = StringSlicer.slice(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle17 = new Bundle();
                RemoteApplication companion17 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics17 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics17.logEvent(logEventName17, bundle17);
                return;
            // Index 17 sends VOLUP with true; "zz_tap_volume_up" is 16 characters, two shorter
            // than the "down" name.
            case 17:
                RemoteFragment remoteFragment18 = this.fragment;
                int i18 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController18 = remoteFragment18.host;
                if (remoteController18 != null) {
                    remoteController18.sendKey(KeyDirection.VOLUP, true);
                }
                String logEventName18 = StringSlicer.slice(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle18 = new Bundle();
                RemoteApplication companion18 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics18 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics18.logEvent(logEventName18, bundle18);
                return;
            // Index 18 sends CHDOWN with true; "zz_tap_ch_down" counts 14 characters.
            case 18:
                RemoteFragment remoteFragment19 = this.fragment;
                int i19 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController19 = remoteFragment19.host;
                if (remoteController19 != null) {
                    remoteController19.sendKey(KeyDirection.CHDOWN, true);
                }
                String logEventName19 = StringSlicer.slice(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle19 = new Bundle();
                RemoteApplication companion19 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics19 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics19.logEvent(logEventName19, bundle19);
                return;
            // Index 19 sends CHUP with true; "zz_tap_ch_up" has 12 characters. This is the last
            // case that passes true.
            case 19:
                RemoteFragment remoteFragment20 = this.fragment;
                int i20 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController20 = remoteFragment20.host;
                if (remoteController20 != null) {
                    remoteController20.sendKey(KeyDirection.CHUP, true);
                }
                String logEventName20 = StringSlicer.slice(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle20 = new Bundle();
                RemoteApplication companion20 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics20 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics20.logEvent(logEventName20, bundle20);
                return;
            // Indices 20 through 22 are the menu, source and tools keys, sent with false. Index 20
            // logs "zz_tap_menu" (11 characters).
            case 20:
                RemoteFragment remoteFragment21 = this.fragment;
                int i21 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController21 = remoteFragment21.host;
                if (remoteController21 != null) {
                    remoteController21.sendKey(KeyDirection.MENU, false);
                }
                String logEventName21 = StringSlicer.slice(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle21 = new Bundle();
                RemoteApplication companion21 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics21 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics21.logEvent(logEventName21, bundle21);
                return;
            // Index 21 sends SOURCE and logs "zz_tap_source", which is 13 characters.
            case 21:
                RemoteFragment remoteFragment22 = this.fragment;
                int i22 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController22 = remoteFragment22.host;
                if (remoteController22 != null) {
                    remoteController22.sendKey(KeyDirection.SOURCE, false);
                }
                String logEventName22 = StringSlicer.slice(40, 13, "zz_tap_source", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle22 = new Bundle();
                RemoteApplication companion22 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics22 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics22.logEvent(logEventName22, bundle22);
                return;
            // Index 22 sends TOOLS; "zz_tap_tools" is 12 characters.
            case 22:
                RemoteFragment remoteFragment23 = this.fragment;
                int i23 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController23 = remoteFragment23.host;
                if (remoteController23 != null) {
                    remoteController23.sendKey(KeyDirection.TOOLS, false);
                }
                String logEventName23 = StringSlicer.slice(40, 12, "zz_tap_tools", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle23 = new Bundle();
                RemoteApplication companion23 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics23 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics23.logEvent(logEventName23, bundle23);
                return;
            // From here the digit keys start at index 23, so the digit is the index minus 23:
            // index 23 gives KEY0 and logs "zz_tap_key0" (11 characters).
            case 23:
                RemoteFragment remoteFragment24 = this.fragment;
                int i24 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController24 = remoteFragment24.host;
                if (remoteController24 != null) {
                    remoteController24.sendKey(KeyDirection.KEY0, false);
                }
                String logEventName24 = StringSlicer.slice(40, 11, "zz_tap_key0", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle24 = new Bundle();
                RemoteApplication companion24 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics24 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics24.logEvent(logEventName24, bundle24);
                return;
            // Index 24 is 24 − 23 = 1, so it sends KEY1 and logs "zz_tap_key1". Every digit event
            // name is 11 characters.
            case 24:
                RemoteFragment remoteFragment25 = this.fragment;
                int i25 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController25 = remoteFragment25.host;
                if (remoteController25 != null) {
                    remoteController25.sendKey(KeyDirection.KEY1, false);
                }
                String logEventName25 = StringSlicer.slice(40, 11, "zz_tap_key1", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle25 = new Bundle();
                RemoteApplication companion25 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics25 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics25.logEvent(logEventName25, bundle25);
                return;
            // Index 25 is 25 − 23 = 2, which gives KEY2 and "zz_tap_key2".
            case 25:
                RemoteFragment remoteFragment26 = this.fragment;
                int i26 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController26 = remoteFragment26.host;
                if (remoteController26 != null) {
                    remoteController26.sendKey(KeyDirection.KEY2, false);
                }
                String logEventName26 = StringSlicer.slice(40, 11, "zz_tap_key2", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle26 = new Bundle();
                RemoteApplication companion26 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics26 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics26.logEvent(logEventName26, bundle26);
                return;
            // Index 26 is 26 − 23 = 3, which gives KEY3 and "zz_tap_key3".
            case 26:
                RemoteFragment remoteFragment27 = this.fragment;
                int i27 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController27 = remoteFragment27.host;
                if (remoteController27 != null) {
                    remoteController27.sendKey(KeyDirection.KEY3, false);
                }
                String logEventName27 = StringSlicer.slice(40, 11, "zz_tap_key3", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle27 = new Bundle();
                RemoteApplication companion27 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics27 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics27.logEvent(logEventName27, bundle27);
                return;
            // Index 27 is 27 − 23 = 4, which gives KEY4 and "zz_tap_key4".
            case 27:
                RemoteFragment remoteFragment28 = this.fragment;
                int i28 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController28 = remoteFragment28.host;
                if (remoteController28 != null) {
                    remoteController28.sendKey(KeyDirection.KEY4, false);
                }
                String logEventName28 = StringSlicer.slice(40, 11, "zz_tap_key4", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle28 = new Bundle();
                RemoteApplication companion28 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics28 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics28.logEvent(logEventName28, bundle28);
                return;
            // Index 28 is 28 − 23 = 5, which gives KEY5 and "zz_tap_key5". It is the highest index
            // with its own case.
            case 28:
                RemoteFragment remoteFragment29 = this.fragment;
                int i29 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController29 = remoteFragment29.host;
                if (remoteController29 != null) {
                    remoteController29.sendKey(KeyDirection.KEY5, false);
                }
                String logEventName29 = StringSlicer.slice(40, 11, "zz_tap_key5", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle29 = new Bundle();
                RemoteApplication companion29 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics29 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics29.logEvent(logEventName29, bundle29);
                return;
            // Index 29 would follow the digit pattern (29 − 23 = 6) and send KEY6, but so does
            // every other unmatched value, such as 30 or −1. Any new button therefore needs its
            // own case above this one, or it will send KEY6 and be logged as "zz_tap_key6".
            default:
                RemoteFragment remoteFragment30 = this.fragment;
                int i30 = RemoteFragment.DEFAULT_INDEX;
                // As in every other branch, the host is read here at tap time and may be null.
                RemoteController remoteController30 = remoteFragment30.host;
                if (remoteController30 != null) {
                    remoteController30.sendKey(KeyDirection.KEY6, false);
                }
                // "zz_tap_key6" is 11 characters, the same as the other digit names.
                String logEventName30 = StringSlicer.slice(40, 11, "zz_tap_key6", 0, "this as java.lang.String…ing(startIndex, endIndex)");
                Bundle bundle30 = new Bundle();
                RemoteApplication companion30 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics30 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics30.logEvent(logEventName30, bundle30);
                // This is the last branch, so the return only keeps its shape the same as the
                // cases above.
                return;
        }
    }
}
