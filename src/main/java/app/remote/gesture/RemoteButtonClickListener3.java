/*
 * Turns a tap on one remote-control button into a key press plus an analytics event. One class
 * serves eleven buttons: the int action given at construction picks, in onClick, which private
 * handler runs. Each handler reads the fragment's host controller and fires one RemoteKey on it if
 * the host is set. It then logs a tap event with an empty Bundle through the FirebaseAnalytics
 * instance held by the RemoteApplication singleton. The two final fields set in the constructor
 * are the only per-instance state.
 */
package app.remote.gesture;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.controllers.RemoteController;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import keys.RemoteKey;
import kotlin.jvm.internal.Intrinsics;
import text.StringSlicer;

public final class RemoteButtonClickListener3 implements View.OnClickListener {
    
    /**
     * Button code set by whoever creates the listener; onClick maps 0 to 9 to specific handlers
     * and sends every other value, negatives included, to the down handler.
     */
    public final int action;
    /**
     * Its host field is read on each click, not at construction, so a host set or cleared later is
     * picked up by the next tap.
     */
    public final RemoteFragment fragment;
    
    /**
     * Stores both arguments without checks; a null fragment only fails later, when a click reaches
     * checkNotNullParameter.
     */
    public RemoteButtonClickListener3(final RemoteFragment fragment, final int action) {
        this.action   = action;
        this.fragment = fragment;
    }
    
    /**
     * Every handler below follows this sequence. The key is fired before the analytics lookup, so
     * a missing analytics instance throws only after the key has gone out.
     */
    private void onSelectClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        // Throws a NullPointerException when the fragment field is null, before any key is fired
        // or event logged.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        // A null host skips the key silently, but the method still goes on to log the tap event.
        if (host != null) {
            host.fireKey(RemoteKey.SELECT);
        }
        // The second argument equals the literal's length, 13 characters here; the same holds in
        // each handler, for example 9 for the up name and 17 for the play-pause name.
        final String slice = StringSlicer.slice(40, 13, "zz_tap_select", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        // Empty Bundle, so the event carries only its name and no parameters.
        final Bundle bundle = new Bundle();
        // The field is read from the application singleton on every tap, so it must be set before
        // the first click reaches this point.
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        // Reached only when the analytics field is null; this call throws
        // UninitializedPropertyAccessException naming the property, so the throw null after it is
        // not reached.
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Same sequence as the select handler, firing RemoteKey.UP and logging the nine-character up
     * event.
     */
    private void onUpClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.UP);
        }
        final String slice = StringSlicer.slice(40, 9, "zz_tap_up", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Same sequence, firing RemoteKey.RIGHT and logging the twelve-character right event.
     */
    private void onRightClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.RIGHT);
        }
        final String slice = StringSlicer.slice(40, 12, "zz_tap_right", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Same sequence, firing RemoteKey.BACK; onClick routes action 0 here.
     */
    private void onBackClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.BACK);
        }
        final String slice = StringSlicer.slice(40, 11, "zz_tap_back", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Same sequence, firing RemoteKey.LEFT; onClick routes action 7 here.
     */
    private void onLeftClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.LEFT);
        }
        final String slice = StringSlicer.slice(40, 11, "zz_tap_left", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Same sequence, firing RemoteKey.DOWN; besides its own button this handler also receives
     * every action code that onClick does not match.
     */
    private void onDownClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.DOWN);
        }
        final String slice = StringSlicer.slice(40, 11, "zz_tap_down", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Same sequence, firing RemoteKey.MENU for action 3.
     */
    private void onMenuClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.MENU);
        }
        final String slice = StringSlicer.slice(40, 11, "zz_tap_menu", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Same sequence, firing RemoteKey.HOME for action 2.
     */
    private void onHomeClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.HOME);
        }
        final String slice = StringSlicer.slice(40, 11, "zz_tap_home", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Fires MEDIA_FAST_FORWARD, but the event name uses the shorter word forward, 14 characters,
     * so analytics queries must look for that name rather than the key's name.
     */
    private void onFastForwardClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.MEDIA_FAST_FORWARD);
        }
        final String slice = StringSlicer.slice(40, 14, "zz_tap_forward", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Fires MEDIA_PLAY_PAUSE for action 5; a single key toggles playback, so the event records the
     * tap, not the resulting state.
     */
    private void onPlayPauseClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.MEDIA_PLAY_PAUSE);
        }
        final String slice = StringSlicer.slice(40, 17, "zz_tap_play_pause", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    /**
     * Fires MEDIA_REWIND for action 4 and logs the 13-character rewind event.
     */
    private void onRewindClick(final View view) {
        final RemoteFragment this$0 = this.fragment;
        final int DEFAULT_INDEX = RemoteFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final RemoteController host = this$0.host;
        if (host != null) {
            host.fireKey(RemoteKey.MEDIA_REWIND);
        }
        final String slice = StringSlicer.slice(40, 13, "zz_tap_rewind", 0, "this as java.lang.String…ing(startIndex, endIndex)");
        final Bundle bundle = new Bundle();
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(slice, bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
    
    @Override
    public final void onClick(final View view) {
        // Worked example: a listener built with action 7 runs onLeftClick and sends
        // RemoteKey.LEFT. The view argument is handed on, but none of the handlers read it.
        switch (this.action) {
            case 0: {
                this.onBackClick(view);
                break;
            }
            case 1: {
                this.onSelectClick(view);
                break;
            }
            case 2: {
                this.onHomeClick(view);
                break;
            }
            case 3: {
                this.onMenuClick(view);
                break;
            }
            case 4: {
                this.onRewindClick(view);
                break;
            }
            case 5: {
                this.onPlayPauseClick(view);
                break;
            }
            case 6: {
                this.onFastForwardClick(view);
                break;
            }
            case 7: {
                this.onLeftClick(view);
                break;
            }
            case 8: {
                this.onRightClick(view);
                break;
            }
            case 9: {
                this.onUpClick(view);
                break;
            }
            // Any code outside 0 to 9, such as 10 or -1, lands here and sends DOWN. A mistyped
            // code therefore moves the cursor down instead of failing.
            default: {
                this.onDownClick(view);
                break;
            }
        }
    }
}
