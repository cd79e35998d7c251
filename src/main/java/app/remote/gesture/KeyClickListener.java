/*
 * Turns a tap on one remote-control button into one command for the controller and one analytics
 * event. On each click, onClick reads the fragment's current controller. If one exists, it sends a
 * KeyDirection or RemoteButton with a boolean flag. It then builds the event name with
 * StringSlicer.slice and logs it with an empty Bundle to the application-wide FirebaseAnalytics
 * instance. The command is sent before anything is logged, so a missing analytics instance makes
 * the click fail after the command has gone out. The only state is the two final fields; the
 * controller and the analytics instance are looked up again on every click.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import remotekeys.RemoteButton;
import keys.KeyDirection;
import text.StringSlicer;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener per button, with keyIndex fixed at construction. Indices 0 to 14 go through sendKey
 * with a KeyDirection, 15 to 28 through sendButton with a RemoteButton. Any other value, including
 * negatives, falls to the default and sends REC.
 */
public final class KeyClickListener implements View.OnClickListener {
   /**
    * Read only by the switch in onClick. Because it is final, a listener always issues the same
    * command, so rebinding a button means building a new listener.
    */
   public final int keyIndex;
   /**
    * Kept so host is read at click time rather than at construction, which means a controller
    * attached or replaced later is used by the next tap. It must be non-null, since every branch
    * dereferences it first.
    */
   public final RemoteFragment fragment;

   /**
    * Stores both arguments with no range or null check, so an out-of-range index is accepted here
    * and is only resolved when the switch picks a branch.
    */
   public KeyClickListener(RemoteFragment fragment, int keyIndex) {
      this.keyIndex = keyIndex;
      this.fragment = fragment;
   }

   // Sends the key bound to this button (if a controller is attached) and logs the tap event.
   @Override
   public final void onClick(View v) {
      // Every branch takes the same steps: read host, send if present, build the event name, log
      // it. Only the enum constant, the boolean flag and the name literal change, so a new button
      // needs a new case with all three set and its own return.
      switch (keyIndex) {
         case 0:
            p0: {
               // Read into a local once so the null check and the send use the same reference
               // within this click.
               RemoteController controller = this.fragment.host;
               // With no controller the send is skipped, but the event is still built and logged,
               // so analytics counts taps even when no command was sent.
               if (controller != null) {
                  // This false flag is shared by every sendKey case except indices 6 to 8
                  // (NETFLIX, YOUTUBE, APPLETV), which pass true.
                  controller.sendKey(KeyDirection.KEY7, false);
               }

               // The second argument equals the literal's length: 11 for the 11 characters of
               // zz_tap_key7. Every case keeps this, for example 14 for zz_tap_ttx_mix and 16 for
               // zz_tap_power_off, so change both together when renaming an event.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_key7", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               // The Bundle stays empty, so the event carries only its name and no parameters.
               Bundle event = new Bundle();
               // Fetched through the application singleton on each click rather than cached, so it
               // reflects whatever the application holds at the moment of the tap.
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               // A null field makes the Kotlin helper throw UninitializedPropertyAccessException
               // naming firebaseAnalytics. That exception leaves onClick after the key has already
               // been sent, and no event is logged.
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  // Never reached, since the call above always throws; it lets Java treat the
                  // block as ending here, so analytics is known non-null below.
                  throw null;
               }

               // The name logged is the result of slice, not the literal itself.
               analytics.logEvent(sessionError, event);
               // This return keeps control from running into the next labelled block. Dropping any
               // return would also send and log the following button's command.
               return;
            }
         case 1:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Sends KEY8 with the same false flag as KEY7; the remaining steps mirror index
                  // 0.
                  controller.sendKey(KeyDirection.KEY8, false);
               }

               // 11 again, the length of zz_tap_key8.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_key8", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 2:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Indices 0 to 2 cover KEY7, KEY8 and KEY9 in that order.
                  controller.sendKey(KeyDirection.KEY9, false);
               }

               String sessionError = StringSlicer.slice(40, 11, "zz_tap_key9", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 3:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // INFO keeps the false flag like the digit keys before it.
                  controller.sendKey(KeyDirection.INFO, false);
               }

               // 11, the length of zz_tap_info.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_info", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 4:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // TTX_MIX is sent with false.
                  controller.sendKey(KeyDirection.TTX_MIX, false);
               }

               // 14 matches zz_tap_ttx_mix, three characters longer than the key names above.
               String sessionError = StringSlicer.slice(40, 14, "zz_tap_ttx_mix", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 5:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // PRECH is sent with false.
                  controller.sendKey(KeyDirection.PRECH, false);
               }

               // 12 for the 12 characters of zz_tap_prech.
               String sessionError = StringSlicer.slice(40, 12, "zz_tap_prech", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 6:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // First of three consecutive sendKey cases passing true, along with indices 7
                  // and 8. POWER at index 15 is the only sendButton case that also passes true.
                  controller.sendKey(KeyDirection.NETFLIX, true);
               }

               // 14 for zz_tap_netflix.
               String sessionError = StringSlicer.slice(40, 14, "zz_tap_netflix", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 7:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // YOUTUBE passes true, as NETFLIX does.
                  controller.sendKey(KeyDirection.YOUTUBE, true);
               }

               // 14 for zz_tap_youtube.
               String sessionError = StringSlicer.slice(40, 14, "zz_tap_youtube", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 8:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // The last sendKey call with true; from index 9 onward every sendKey passes
                  // false.
                  controller.sendKey(KeyDirection.APPLETV, true);
               }

               // 14 for zz_tap_appletv.
               String sessionError = StringSlicer.slice(40, 14, "zz_tap_appletv", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 9:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Index 9 sends RETURN and logs under zz_tap_return.
                  controller.sendKey(KeyDirection.RETURN, false);
               }

               // 13 for zz_tap_return.
               String sessionError = StringSlicer.slice(40, 13, "zz_tap_return", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 10:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Index 10 sends EXIT with false.
                  controller.sendKey(KeyDirection.EXIT, false);
               }

               String sessionError = StringSlicer.slice(40, 11, "zz_tap_exit", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }

         case 11:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Same key and same event literal as index 9, so the two buttons cannot be told
                  // apart either in the command sent or in analytics.
                  controller.sendKey(KeyDirection.RETURN, false);
               }

               // 13, as in index 9.
               String sessionError = StringSlicer.slice(40, 13, "zz_tap_return", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 12:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Same key and same event literal as index 10.
                  controller.sendKey(KeyDirection.EXIT, false);
               }

               String sessionError = StringSlicer.slice(40, 11, "zz_tap_exit", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 13:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Up and down go through sendKey, while left and right at 16 and 17 go through
                  // sendButton, so the four arrows use two different controller calls.
                  controller.sendKey(KeyDirection.UP, false);
               }

               // 9, the shortest event name in this switch.
               String sessionError = StringSlicer.slice(40, 9, "zz_tap_up", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 14:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // This is the last sendKey case; from index 15 every branch calls sendButton
                  // instead.
                  controller.sendKey(KeyDirection.DOWN, false);
               }

               String sessionError = StringSlicer.slice(40, 11, "zz_tap_down", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 15:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // POWER is the only sendButton call here passing true; all later buttons pass
                  // false.
                  controller.sendButton(RemoteButton.POWER, true);
               }

               // 16, the longest event name in this switch.
               String sessionError = StringSlicer.slice(40, 16, "zz_tap_power_off", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 16:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // LEFT goes through sendButton with false.
                  controller.sendButton(RemoteButton.LEFT, false);
               }

               // 11 for zz_tap_left.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_left", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 17:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // RIGHT goes through sendButton with false.
                  controller.sendButton(RemoteButton.RIGHT, false);
               }

               // 12 for zz_tap_right.
               String sessionError = StringSlicer.slice(40, 12, "zz_tap_right", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 18:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // ENTER is sent through sendButton, not sendKey.
                  controller.sendButton(RemoteButton.ENTER, false);
               }

               // 12 for zz_tap_enter.
               String sessionError = StringSlicer.slice(40, 12, "zz_tap_enter", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 19:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Indices 19 to 22 are the four colour buttons in the order red, green, yellow,
                  // blue, each sent with false.
                  controller.sendButton(RemoteButton.RED, false);
               }

               // 10 for zz_tap_red.
               String sessionError = StringSlicer.slice(40, 10, "zz_tap_red", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 20:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.GREEN, false);
               }

               // 12 for zz_tap_green.
               String sessionError = StringSlicer.slice(40, 12, "zz_tap_green", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 21:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.YELLOW, false);
               }

               // 13 for zz_tap_yellow.
               String sessionError = StringSlicer.slice(40, 13, "zz_tap_yellow", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 22:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.BLUE, false);
               }

               // 11 for zz_tap_blue.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_blue", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 23:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // Indices 23 to 28 are PLAY, PAUSE, STOP, HOME, FASTFORWARD and REWIND, each
                  // sent with false.
                  controller.sendButton(RemoteButton.PLAY, false);
               }

               // 11 for zz_tap_play.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_play", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 24:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.PAUSE, false);
               }

               // 12 for zz_tap_pause.
               String sessionError = StringSlicer.slice(40, 12, "zz_tap_pause", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 25:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.STOP, false);
               }

               // 11 for zz_tap_stop.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_stop", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 26:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.HOME, false);
               }

               // 11 for zz_tap_home.
               String sessionError = StringSlicer.slice(40, 11, "zz_tap_home", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 27:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.FASTFORWARD, false);
               }

               // The event literal is zz_tap_forward (14 characters) while the constant is
               // FASTFORWARD, so search by the literal, not the constant name, when tracing this
               // event.
               String sessionError = StringSlicer.slice(40, 14, "zz_tap_forward", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         case 28:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  controller.sendButton(RemoteButton.REWIND, false);
               }

               // 13 for zz_tap_rewind. This is the highest explicit index; any higher value
               // reaches the branch below.
               String sessionError = StringSlicer.slice(40, 13, "zz_tap_rewind", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               analytics.logEvent(sessionError, event);
               return;
            }
         // Catches every index not listed, for example 29 or -1. A listener built with such an
         // index logs under zz_tap_record.
         default:
            p0: {
               RemoteController controller = this.fragment.host;
               if (controller != null) {
                  // REC is sent with false.
                  controller.sendButton(RemoteButton.REC, false);
               }

               // 13 for zz_tap_record.
               String sessionError = StringSlicer.slice(40, 13, "zz_tap_record", 0,
                     "this as java.lang.String\u2026ing(startIndex, endIndex)");
               Bundle event = new Bundle();
               FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
               if (analytics == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                  throw null;
               }

               // No return follows because this is the last branch; control leaves the switch and
               // the method.
               analytics.logEvent(sessionError, event);
            }
      }
   }

}
