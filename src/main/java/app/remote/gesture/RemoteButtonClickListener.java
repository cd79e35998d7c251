/*
 * Turns a tap on one remote-control button into two side effects: a key sent through the
 * fragment's controller and a named analytics event. Each instance carries a fixed integer id, and
 * onClick switches on it to pick a NavigationKey, a boolean flag for sendKey and an event-name
 * literal. The key is sent only when the fragment's host controller is non-null, while the
 * analytics event is logged in either case. Both fields are final and set once in the constructor,
 * so repeated taps on the same instance always take the same branch. Ids 0 through 28 each map to
 * one key, and any other value falls into the default branch.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import keys.NavigationKey;
import text.StringSlicer;

/**
 * Holds no mutable state of its own, so the only things that can differ between two taps on the
 * same instance are the fragment's host and the analytics object fetched from the application.
 */
public final class RemoteButtonClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick: 0 through 28 pick specific keys, and every other
     * value, negative ones included, lands in the default branch that sends NETFLIX.
     */
    public final int buttonId;

    /**
     * Read on every click instead of caching its host, so a controller attached to or cleared from
     * the fragment after construction is seen by the next tap.
     */
    public final RemoteFragment fragment;

    // Each button id sends its key to the connected TV and logs a tap event.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch follows the same steps and then returns, so there is no fall-through; the
        // flag passed to sendKey is true only for MUTE, VOLDOWN, VOLUP, CHDOWN, CHUP and NETFLIX,
        // and false for every other key.
        switch (this.buttonId) {
            // Id 0 sends BLUE with flag false; the event literal zz_tap_blue has 11 characters,
            // matching the 11 passed to slice.
            case 0:
                RemoteFragment remoteFragment = this.fragment;
                int i = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController = remoteFragment.host;
                // A null host skips only the key; the steps below still run, so a tap is logged
                // even when there is no controller to send it to.
                if (remoteController != null) {
                    remoteController.sendKey(NavigationKey.BLUE, false);
                }
                // In every branch the second argument equals the length of the event literal, here
                // 11 for zz_tap_blue; a new or renamed event should keep that pairing, and the
                // returned string becomes the event name.
                String substring = StringSlicer.slice(40, 11, "zz_tap_blue", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // An empty Bundle, so each logged event carries only its name and no parameters.
                Bundle bundle = new Bundle();
                RemoteApplication remoteApplication = RemoteApplication.instance;
                // The analytics object is looked up through the application companion on each tap
                // instead of being held by the listener.
                FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // Logging runs after the sendKey attempt, so if sendKey throws, the exception
                // leaves onClick before this call and that tap is not logged.
                firebaseAnalytics.logEvent(substring, bundle);
                return;
            // Id 1 sends PLAY with flag false; zz_tap_play is 11 characters, and 11 is passed to
            // slice.
            case 1:
                RemoteFragment remoteFragment2 = this.fragment;
                int i2 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController2 = remoteFragment2.host;
                if (remoteController2 != null) {
                    remoteController2.sendKey(NavigationKey.PLAY, false);
                }
                String substring2 = StringSlicer.slice(40, 11, "zz_tap_play", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication remoteApplication2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics2.logEvent(substring2, bundle2);
                return;
            // Id 2 sends PAUSE with flag false; zz_tap_pause is 12 characters, so slice gets 12
            // here instead of the 11 used by most other keys.
            case 2:
                RemoteFragment remoteFragment3 = this.fragment;
                int i3 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController3 = remoteFragment3.host;
                if (remoteController3 != null) {
                    remoteController3.sendKey(NavigationKey.PAUSE, false);
                }
                String substring3 = StringSlicer.slice(40, 12, "zz_tap_pause", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication remoteApplication3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics3.logEvent(substring3, bundle3);
                return;
            // Id 3 sends STOP with flag false; zz_tap_stop has 11 characters.
            case 3:
                RemoteFragment remoteFragment4 = this.fragment;
                int i4 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController4 = remoteFragment4.host;
                if (remoteController4 != null) {
                    remoteController4.sendKey(NavigationKey.STOP, false);
                }
                String substring4 = StringSlicer.slice(40, 11, "zz_tap_stop", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication remoteApplication4 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics4 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics4.logEvent(substring4, bundle4);
                return;
            // Id 4 sends HOME with flag false; zz_tap_home has 11 characters.
            case 4:
                RemoteFragment remoteFragment5 = this.fragment;
                int i5 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController5 = remoteFragment5.host;
                if (remoteController5 != null) {
                    remoteController5.sendKey(NavigationKey.HOME, false);
                }
                String substring5 = StringSlicer.slice(40, 11, "zz_tap_home", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle5 = new Bundle();
                RemoteApplication remoteApplication5 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics5 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics5.logEvent(substring5, bundle5);
                return;
            // Id 5 sends FASTFORWARD with flag false, and the event name is zz_tap_forward, 14
            // characters, which is shorter than the key's own name.
            case 5:
                RemoteFragment remoteFragment6 = this.fragment;
                int i6 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController6 = remoteFragment6.host;
                if (remoteController6 != null) {
                    remoteController6.sendKey(NavigationKey.FASTFORWARD, false);
                }
                String substring6 = StringSlicer.slice(40, 14, "zz_tap_forward", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle6 = new Bundle();
                RemoteApplication remoteApplication6 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics6 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics6.logEvent(substring6, bundle6);
                return;
            // Id 6 sends REWIND with flag false; zz_tap_rewind has 13 characters.
            case 6:
                RemoteFragment remoteFragment7 = this.fragment;
                int i7 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController7 = remoteFragment7.host;
                if (remoteController7 != null) {
                    remoteController7.sendKey(NavigationKey.REWIND, false);
                }
                String substring7 = StringSlicer.slice(40, 13, "zz_tap_rewind", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle7 = new Bundle();
                RemoteApplication remoteApplication7 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics7 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics7.logEvent(substring7, bundle7);
                return;
            // Id 7 sends REC with flag false, but the event literal is spelled zz_tap_record, 13
            // characters, so key and event names differ here.
            case 7:
                RemoteFragment remoteFragment8 = this.fragment;
                int i8 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController8 = remoteFragment8.host;
                if (remoteController8 != null) {
                    remoteController8.sendKey(NavigationKey.REC, false);
                }
                String substring8 = StringSlicer.slice(40, 13, "zz_tap_record", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle8 = new Bundle();
                RemoteApplication remoteApplication8 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics8 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics8.logEvent(substring8, bundle8);
                return;
            // Id 8 starts the group of ids 8 through 12, each of which passes true to sendKey;
            // here that is MUTE with the 18-character zz_tap_volume_mute.
            case 8:
                RemoteFragment remoteFragment9 = this.fragment;
                int i9 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController9 = remoteFragment9.host;
                if (remoteController9 != null) {
                    // True here, as for the other volume and channel keys and NETFLIX, in contrast
                    // to the playback, digit and menu keys, which all pass false.
                    remoteController9.sendKey(NavigationKey.MUTE, true);
                }
                String substring9 = StringSlicer.slice(40, 18, "zz_tap_volume_mute", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle9 = new Bundle();
                RemoteApplication remoteApplication9 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics9 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics9.logEvent(substring9, bundle9);
                return;
            // Id 9 sends VOLDOWN with flag true; zz_tap_volume_down is also 18 characters, the
            // longest literal in the switch, tied with the mute event.
            case 9:
                RemoteFragment remoteFragment10 = this.fragment;
                int i10 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController10 = remoteFragment10.host;
                if (remoteController10 != null) {
                    remoteController10.sendKey(NavigationKey.VOLDOWN, true);
                }
                String substring10 = StringSlicer.slice(40, 18, "zz_tap_volume_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle10 = new Bundle();
                RemoteApplication remoteApplication10 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics10 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics10.logEvent(substring10, bundle10);
                return;
            // Id 10 sends VOLUP with flag true; zz_tap_volume_up has 16 characters, two fewer than
            // volume_down because up is two letters shorter than down.
            case 10:
                RemoteFragment remoteFragment11 = this.fragment;
                int i11 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController11 = remoteFragment11.host;
                if (remoteController11 != null) {
                    remoteController11.sendKey(NavigationKey.VOLUP, true);
                }
                String substring11 = StringSlicer.slice(40, 16, "zz_tap_volume_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle11 = new Bundle();
                RemoteApplication remoteApplication11 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics11 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics11.logEvent(substring11, bundle11);
                return;
            // Id 11 sends CHDOWN with flag true, logged under zz_tap_ch_down, 14 characters, which
            // has an underscore the key name lacks.
            case 11:
                RemoteFragment remoteFragment12 = this.fragment;
                int i12 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController12 = remoteFragment12.host;
                if (remoteController12 != null) {
                    remoteController12.sendKey(NavigationKey.CHDOWN, true);
                }
                String substring12 = StringSlicer.slice(40, 14, "zz_tap_ch_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle12 = new Bundle();
                RemoteApplication remoteApplication12 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics12 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics12.logEvent(substring12, bundle12);
                return;
            // Id 12 sends CHUP with flag true; zz_tap_ch_up has 12 characters, and this is the
            // last id in the group of ids 8 through 12 that pass true.
            case 12:
                RemoteFragment remoteFragment13 = this.fragment;
                int i13 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController13 = remoteFragment13.host;
                if (remoteController13 != null) {
                    remoteController13.sendKey(NavigationKey.CHUP, true);
                }
                String substring13 = StringSlicer.slice(40, 12, "zz_tap_ch_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle13 = new Bundle();
                RemoteApplication remoteApplication13 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics13 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics13.logEvent(substring13, bundle13);
                return;
            // Id 13 sends MENU with flag false; zz_tap_menu has 11 characters.
            case 13:
                RemoteFragment remoteFragment14 = this.fragment;
                int i14 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController14 = remoteFragment14.host;
                if (remoteController14 != null) {
                    remoteController14.sendKey(NavigationKey.MENU, false);
                }
                String substring14 = StringSlicer.slice(40, 11, "zz_tap_menu", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle14 = new Bundle();
                RemoteApplication remoteApplication14 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics14 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics14.logEvent(substring14, bundle14);
                return;
            // Id 14 sends SOURCE with flag false; zz_tap_source has 13 characters.
            case 14:
                RemoteFragment remoteFragment15 = this.fragment;
                int i15 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController15 = remoteFragment15.host;
                if (remoteController15 != null) {
                    remoteController15.sendKey(NavigationKey.SOURCE, false);
                }
                String substring15 = StringSlicer.slice(40, 13, "zz_tap_source", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle15 = new Bundle();
                RemoteApplication remoteApplication15 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics15 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics15.logEvent(substring15, bundle15);
                return;
            // Id 15 sends THREED with flag false, logged as zz_tap_3d_mode, 14 characters.
            case 15:
                RemoteFragment remoteFragment16 = this.fragment;
                int i16 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController16 = remoteFragment16.host;
                if (remoteController16 != null) {
                    remoteController16.sendKey(NavigationKey.THREED, false);
                }
                String substring16 = StringSlicer.slice(40, 14, "zz_tap_3d_mode", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle16 = new Bundle();
                RemoteApplication remoteApplication16 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics16 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics16.logEvent(substring16, bundle16);
                return;
            // Ids 16 through 25 are the digit keys in order, so the digit is the id minus 16; for
            // example, id 16 sends KEY0 and id 25 sends KEY9. Each passes false and logs an
            // 11-character zz_tap_keyN literal.
            case 16:
                RemoteFragment remoteFragment17 = this.fragment;
                int i17 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController17 = remoteFragment17.host;
                if (remoteController17 != null) {
                    remoteController17.sendKey(NavigationKey.KEY0, false);
                }
                String substring17 = StringSlicer.slice(40, 11, "zz_tap_key0", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle17 = new Bundle();
                RemoteApplication remoteApplication17 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics17 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics17.logEvent(substring17, bundle17);
                return;
            // Id 17 sends KEY1, following the same id minus 16 pattern as the other digits.
            case 17:
                RemoteFragment remoteFragment18 = this.fragment;
                int i18 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController18 = remoteFragment18.host;
                if (remoteController18 != null) {
                    remoteController18.sendKey(NavigationKey.KEY1, false);
                }
                String substring18 = StringSlicer.slice(40, 11, "zz_tap_key1", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle18 = new Bundle();
                RemoteApplication remoteApplication18 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics18 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics18.logEvent(substring18, bundle18);
                return;
            // Id 18 sends KEY2; its literal zz_tap_key2 is 11 characters like every digit event.
            case 18:
                RemoteFragment remoteFragment19 = this.fragment;
                int i19 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController19 = remoteFragment19.host;
                if (remoteController19 != null) {
                    remoteController19.sendKey(NavigationKey.KEY2, false);
                }
                String substring19 = StringSlicer.slice(40, 11, "zz_tap_key2", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle19 = new Bundle();
                RemoteApplication remoteApplication19 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics19 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics19.logEvent(substring19, bundle19);
                return;
            // Id 19 sends KEY3 with flag false.
            case 19:
                RemoteFragment remoteFragment20 = this.fragment;
                int i20 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController20 = remoteFragment20.host;
                if (remoteController20 != null) {
                    remoteController20.sendKey(NavigationKey.KEY3, false);
                }
                String substring20 = StringSlicer.slice(40, 11, "zz_tap_key3", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle20 = new Bundle();
                RemoteApplication remoteApplication20 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics20 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics20.logEvent(substring20, bundle20);
                return;
            // Id 20 sends KEY4 with flag false.
            case 20:
                RemoteFragment remoteFragment21 = this.fragment;
                int i21 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController21 = remoteFragment21.host;
                if (remoteController21 != null) {
                    remoteController21.sendKey(NavigationKey.KEY4, false);
                }
                String substring21 = StringSlicer.slice(40, 11, "zz_tap_key4", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle21 = new Bundle();
                RemoteApplication remoteApplication21 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics21 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics21.logEvent(substring21, bundle21);
                return;
            // Id 21 sends KEY5 with flag false.
            case 21:
                RemoteFragment remoteFragment22 = this.fragment;
                int i22 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController22 = remoteFragment22.host;
                if (remoteController22 != null) {
                    remoteController22.sendKey(NavigationKey.KEY5, false);
                }
                String substring22 = StringSlicer.slice(40, 11, "zz_tap_key5", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle22 = new Bundle();
                RemoteApplication remoteApplication22 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics22 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics22.logEvent(substring22, bundle22);
                return;
            // Id 22 sends KEY6 with flag false.
            case 22:
                RemoteFragment remoteFragment23 = this.fragment;
                int i23 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController23 = remoteFragment23.host;
                if (remoteController23 != null) {
                    remoteController23.sendKey(NavigationKey.KEY6, false);
                }
                String substring23 = StringSlicer.slice(40, 11, "zz_tap_key6", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle23 = new Bundle();
                RemoteApplication remoteApplication23 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics23 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics23.logEvent(substring23, bundle23);
                return;
            // Id 23 sends KEY7 with flag false.
            case 23:
                RemoteFragment remoteFragment24 = this.fragment;
                int i24 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController24 = remoteFragment24.host;
                if (remoteController24 != null) {
                    remoteController24.sendKey(NavigationKey.KEY7, false);
                }
                String substring24 = StringSlicer.slice(40, 11, "zz_tap_key7", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle24 = new Bundle();
                RemoteApplication remoteApplication24 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics24 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics24.logEvent(substring24, bundle24);
                return;
            // Id 24 sends KEY8 with flag false.
            case 24:
                RemoteFragment remoteFragment25 = this.fragment;
                int i25 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController25 = remoteFragment25.host;
                if (remoteController25 != null) {
                    remoteController25.sendKey(NavigationKey.KEY8, false);
                }
                String substring25 = StringSlicer.slice(40, 11, "zz_tap_key8", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle25 = new Bundle();
                RemoteApplication remoteApplication25 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics25 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics25.logEvent(substring25, bundle25);
                return;
            // Id 25 sends KEY9, the last digit; an id past the final explicit case, 28, no longer
            // maps to a digit or to any listed key.
            case 25:
                RemoteFragment remoteFragment26 = this.fragment;
                int i26 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController26 = remoteFragment26.host;
                if (remoteController26 != null) {
                    remoteController26.sendKey(NavigationKey.KEY9, false);
                }
                String substring26 = StringSlicer.slice(40, 11, "zz_tap_key9", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle26 = new Bundle();
                RemoteApplication remoteApplication26 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics26 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics26.logEvent(substring26, bundle26);
                return;
            // Id 26 sends GUIDE with flag false; zz_tap_guide has 12 characters.
            case 26:
                RemoteFragment remoteFragment27 = this.fragment;
                int i27 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController27 = remoteFragment27.host;
                if (remoteController27 != null) {
                    remoteController27.sendKey(NavigationKey.GUIDE, false);
                }
                String substring27 = StringSlicer.slice(40, 12, "zz_tap_guide", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle27 = new Bundle();
                RemoteApplication remoteApplication27 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics27 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics27.logEvent(substring27, bundle27);
                return;
            // Id 27 sends CHLIST with flag false; zz_tap_chlist has 13 characters.
            case 27:
                RemoteFragment remoteFragment28 = this.fragment;
                int i28 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController28 = remoteFragment28.host;
                if (remoteController28 != null) {
                    remoteController28.sendKey(NavigationKey.CHLIST, false);
                }
                String substring28 = StringSlicer.slice(40, 13, "zz_tap_chlist", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle28 = new Bundle();
                RemoteApplication remoteApplication28 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics28 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics28.logEvent(substring28, bundle28);
                return;
            // Id 28 is the last explicit case: it sends DASH with flag false and logs the
            // 11-character zz_tap_dash.
            case 28:
                RemoteFragment remoteFragment29 = this.fragment;
                int i29 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController29 = remoteFragment29.host;
                if (remoteController29 != null) {
                    remoteController29.sendKey(NavigationKey.DASH, false);
                }
                String substring29 = StringSlicer.slice(40, 11, "zz_tap_dash", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle29 = new Bundle();
                RemoteApplication remoteApplication29 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics29 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics29.logEvent(substring29, bundle29);
                return;
            // Reached for any id outside 0 through 28, for example 29 or -1. It sends NETFLIX with
            // flag true and logs the 14-character zz_tap_netflix, so an unexpected id produces a
            // real key press instead of being ignored.
            default:
                RemoteFragment remoteFragment30 = this.fragment;
                int i30 = RemoteFragment.DEFAULT_INDEX;
                RemoteController remoteController30 = remoteFragment30.host;
                if (remoteController30 != null) {
                    // One of six branches passing true, and the only one of them outside the
                    // volume and channel group of ids 8 through 12.
                    remoteController30.sendKey(NavigationKey.NETFLIX, true);
                }
                String substring30 = StringSlicer.slice(40, 14, "zz_tap_netflix", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle30 = new Bundle();
                RemoteApplication remoteApplication30 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics30 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                firebaseAnalytics30.logEvent(substring30, bundle30);
                return;
        }
    }

    /**
     * Takes the fragment first and the id second; the id must be chosen to match the button,
     * because a wrong in-range value sends another key and an out-of-range value sends NETFLIX,
     * with no error in either case.
     */
    public RemoteButtonClickListener(RemoteFragment remoteFragment, int i) {
        this.buttonId = i;
        this.fragment = remoteFragment;
    }
}
