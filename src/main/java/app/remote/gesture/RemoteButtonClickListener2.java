/*
 * Turns a tap on one remote-control button into a command for the connected device plus an
 * analytics event. Each instance is built with a fragment and a fixed button index. On each click,
 * onClick switches on that index and reads the fragment's current host controller. When a host is
 * present, it sends a NavigationKey, dispatches a MenuAction, or moves to the next input source
 * held by the fragment's view model. Whether or not a host exists, every branch then logs a tap
 * event with an empty Bundle through the application-wide Firebase Analytics instance, and the
 * only state this class changes itself is the view model's selected input index.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import app.keys.MenuAction;
import keys.NavigationKey;
import app.tvremote.viewmodels.InputSourceViewModel;

/**
 * Both fields are final, so a listener stays bound to one fragment and one button for its whole
 * life; one class serves every button on the remote by varying only the index passed to the
 * constructor.
 */
public final class RemoteButtonClickListener2 implements View.OnClickListener {

    /**
     * The fragment is stored instead of its controller, so every click reads fragment.host anew
     * and sees a controller that was attached or cleared after this listener was created.
     */
    public final RemoteFragment fragment;

    /**
     * The result depends only on buttonIndex; the clicked View v is never read, so the listener
     * behaves the same whichever view it is set on.
     */
    @Override public final void onClick(View v) {
        // Read once before the switch because two branches, cases 3 and 5, both send EXIT through
        // sendNavigation.
        NavigationKey exit = NavigationKey.EXIT;

        // Used by cases 2 and 4 through sendNavigation; case 8 sends its back action through
        // dispatch with MenuAction.BACK instead.
        NavigationKey back = NavigationKey.BACK;

        // Indices 0 to 28 have their own branches, and any other value, negatives included, lands
        // in default. Every branch ends in return, so no case falls through into the next.
        switch (buttonIndex) {
            // Cases 0 to 7 use sendNavigation with a NavigationKey. Its boolean is true only for
            // the two app keys, YouTube and Apple TV, and false for back, exit, up and down.
            case 0: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                // A null host means no controller is attached. The command is then skipped without
                // any error, but the analytics event below is still logged, so event counts
                // include taps that sent nothing.
                if (host != null) {
                    host.sendNavigation(NavigationKey.YOUTUBE, true);
                }

                String eventName = "zz_tap_youtube";
                // The end index matches the literal's full length, 14 characters, so the whole
                // name is kept. Editing the literal means changing this number with it: a shorter
                // name throws StringIndexOutOfBoundsException and a longer one is cut short.
                String substring = eventName.substring(0, 14);
                Bundle bundle = new Bundle();
                // Fetched from the application singleton on every tap. The Bundle is left empty,
                // so each event carries only its name and no parameters.
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Same pattern as case 0 but for the Apple TV key; case 21 reaches Apple TV through
            // dispatch and logs this same event name.
            case 1: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    host.sendNavigation(NavigationKey.APPLETV, true);
                }

                String eventName = "zz_tap_appletv";
                // "zz_tap_appletv" is 14 characters, so substring(0, 14) returns it unchanged.
                String substring = eventName.substring(0, 14);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Back through sendNavigation. It logs "zz_tap_back", the same name as case 8, so the
            // two back buttons cannot be told apart in analytics.
            case 2: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    host.sendNavigation(back, false);
                }

                String eventName = "zz_tap_back";
                // 11 is the full length of "zz_tap_back".
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Sends EXIT with a false flag, as cases 2 to 7 all do.
            case 3: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    host.sendNavigation(exit, false);
                }

                String eventName = "zz_tap_exit";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Sends the same BACK key as case 2 but logs it under its own name, "zz_tap_return".
            case 4: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    host.sendNavigation(back, false);
                }

                String eventName = "zz_tap_return";
                // "zz_tap_return" has 13 characters, so the full name is kept.
                String substring = eventName.substring(0, 13);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Same command and same event name as case 3, so a tap on either button gives
            // identical results.
            case 5: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    host.sendNavigation(exit, false);
                }

                String eventName = "zz_tap_exit";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // UP through sendNavigation; case 24 sends MenuAction.UP through dispatch and logs the
            // same "zz_tap_up" event.
            case 6: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    host.sendNavigation(NavigationKey.UP, false);
                }

                String eventName = "zz_tap_up";
                // "zz_tap_up" is 9 characters long, the shortest name here.
                String substring = eventName.substring(0, 9);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // DOWN through sendNavigation, paired with case 25, which uses dispatch and logs the
            // same name.
            case 7: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    host.sendNavigation(NavigationKey.DOWN, false);
                }

                String eventName = "zz_tap_down";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Cases from here on use RemoteController.Companion.dispatch, except case 23. The
            // trailing arguments come in two fixed pairings: (false, 6) for cases 8 to 12, 19, 24
            // to 28 and default, and (true, 2) for cases 13 to 18 and 20 to 22.
            case 8: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.BACK, false, 6);
                }

                String eventName = "zz_tap_back";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Info action in the (false, 6) group.
            case 9: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.INFO, false, 6);
                }

                String eventName = "zz_tap_info";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }

            // MenuAction.REV is logged as "zz_tap_rev", whose 10 characters match the end index.
            case 10: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.REV, false, 6);
                }

                String eventName = "zz_tap_rev";
                String substring = eventName.substring(0, 10);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // MenuAction.PLAY is logged under "zz_tap_play_pause", all 17 characters.
            case 11: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.PLAY, false, 6);
                }

                String eventName = "zz_tap_play_pause";
                String substring = eventName.substring(0, 17);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // MenuAction.FWD is logged as "zz_tap_forward", 14 characters.
            case 12: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.FWD, false, 6);
                }

                String eventName = "zz_tap_forward";
                String substring = eventName.substring(0, 14);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // First of the (true, 2) group: mute, volume down, volume up, keyboard, voice and
            // Netflix share this pairing.
            case 13: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.VOLUME_MUTE, true, 2);
                }

                String eventName = "zz_tap_volume_mute";
                String substring = eventName.substring(0, 18);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Volume down with the (true, 2) pairing; 18 is the full length of
            // "zz_tap_volume_down".
            case 14: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.VOLUME_DOWN, true, 2);
                }

                String eventName = "zz_tap_volume_down";
                String substring = eventName.substring(0, 18);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Volume up; "zz_tap_volume_up" is 16 characters.
            case 15: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.VOLUME_UP, true, 2);
                }

                String eventName = "zz_tap_volume_up";
                String substring = eventName.substring(0, 16);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Keyboard action, logged under all 15 characters of "zz_tap_keyboard".
            case 16: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.KEYBOARD, true, 2);
                }

                String eventName = "zz_tap_keyboard";
                String substring = eventName.substring(0, 15);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Voice action, logged as "zz_tap_voice", 12 characters.
            case 17: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.VOICE, true, 2);
                }

                String eventName = "zz_tap_voice";
                String substring = eventName.substring(0, 12);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Netflix action, last of the first (true, 2) run; "zz_tap_netflix" is 14 characters.
            case 18: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.NETFLIX, true, 2);
                }

                String eventName = "zz_tap_netflix";
                String substring = eventName.substring(0, 14);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Home sits between two (true, 2) runs but uses the (false, 6) pairing, like the other
            // navigation actions.
            case 19: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.HOME, false, 6);
                }

                String eventName = "zz_tap_home";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Reaches YouTube through dispatch with MenuAction.YOUTUBE, while case 0 uses
            // sendNavigation. Both log "zz_tap_youtube".
            case 20: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.YOUTUBE, true, 2);
                }

                String eventName = "zz_tap_youtube";
                String substring = eventName.substring(0, 14);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Apple TV through dispatch, the counterpart of case 1, with the same event name.
            case 21: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.APPLETV, true, 2);
                }

                String eventName = "zz_tap_appletv";
                String substring = eventName.substring(0, 14);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Power off in the (true, 2) group; 16 is the length of "zz_tap_power_off".
            case 22: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.POWER_OFF, true, 2);
                }

                String eventName = "zz_tap_power_off";
                String substring = eventName.substring(0, 16);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // The only branch that neither dispatches nor sends a key. It changes the view model's
            // selectedType and passes the chosen input to selectInput, and only when a host is
            // attached.
            case 23: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    // Cycle to the next input source, wrapping around to the first one
                    InputSourceViewModel viewModel = remoteFragment.getViewModel();
                    // Example: with three inputs and selectedType 2, i2 becomes 3, which fails the
                    // bound check below, so selection resets to 0.
                    int i2 = viewModel.selectedType + 1;
                    viewModel.selectedType = i2;
                    // The >= test also resets an index that already lay past the end, for example
                    // selectedType 5 after the list shrank to three entries: 6 becomes 0.
                    if (i2 >= viewModel.inputs.size()) {
                        viewModel.selectedType = 0;
                    }
                    int i3 = viewModel.selectedType;
                    // Precondition: inputs must be non-empty. With an empty list, selectedType
                    // becomes 0 and get(0) throws IndexOutOfBoundsException. The two true flags
                    // pass through to selectInput unchanged.
                    host.selectInput(viewModel.inputs.get(i3), true, true);
                }

                String eventName = "zz_tap_input";
                // "zz_tap_input" is 12 characters, so the full name is logged.
                String substring = eventName.substring(0, 12);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            // Cases 24 to 27 are the directional pad through dispatch with the (false, 6) pairing,
            // mirroring the sendNavigation directions in cases 6 and 7.
            case 24: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.UP, false, 6);
                }

                String eventName = "zz_tap_up";
                String substring = eventName.substring(0, 9);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            case 25: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.DOWN, false, 6);
                }

                String eventName = "zz_tap_down";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            case 26: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    // Left has no sendNavigation counterpart in this listener, only this
                    // MenuAction branch.
                    RemoteController.Companion.dispatch(host, MenuAction.LEFT, false, 6);
                }

                String eventName = "zz_tap_left";
                String substring = eventName.substring(0, 11);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            case 27: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    // Right, like left, exists only as a dispatch branch; 12 is the full length of
                    // "zz_tap_right".
                    RemoteController.Companion.dispatch(host, MenuAction.RIGHT, false, 6);
                }

                String eventName = "zz_tap_right";
                String substring = eventName.substring(0, 12);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
            case 28: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    // Select action, logged as "zz_tap_select", 13 characters.
                    RemoteController.Companion.dispatch(host, MenuAction.SELECT, false, 6);
                }

                String eventName = "zz_tap_select";
                String substring = eventName.substring(0, 13);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }

            // Any index not matched above, such as 29 or -1, ends up here. A new button therefore
            // needs its own case above, or its taps will send this action.
            default: {
                RemoteFragment remoteFragment = this.fragment;
                RemoteController host = remoteFragment.host;
                if (host != null) {
                    RemoteController.Companion.dispatch(host, MenuAction.INTANT_REPLAY, false, 6);
                }

                String eventName = "zz_tap_instant_replay";
                // 21 is the full length of "zz_tap_instant_replay", the longest event name in the
                // switch.
                String substring = eventName.substring(0, 21);
                Bundle bundle = new Bundle();
                FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                analytics.logEvent(substring, bundle);
                return;
            }
        }
    }

    /**
     * Picks the switch branch in onClick; it is fixed at construction, so moving a button to
     * another action means building a new listener.
     */
    public final int buttonIndex;

    /**
     * Neither argument is checked. A null fragment only fails on the first click, with a
     * NullPointerException when host is read, and an index outside 0 to 28 falls silently to the
     * default branch.
     */
    public RemoteButtonClickListener2(RemoteFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }
}
