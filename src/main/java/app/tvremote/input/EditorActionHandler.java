/*
 * Handles the keyboard action key for two screens, picked by kind: 0 treats the fragment as a
 * TextInputDialog, any other value as a ScreenMirrorFragment, and a mismatch fails the cast. For
 * the dialog it routes the typed text to the connected TV, checking Samsung, then AirPlay, then an
 * LG session, and then always dismisses the dialog and consumes the event. For the mirror screen
 * it reacts only to the Done action, sending the field's text through the fragment and logging an
 * analytics event.
 */
package app.tvremote.input;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.AbstractSegmentedBinding;
import app.cast.CastManager;
import app.remote.SamsungRemoteController;
import app.remote.control.RemoteCommands;
import app.remote.pin.SonyControllerHelper;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;
import kotlin.jvm.internal.Intrinsics;


public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Fragment fragment;

    /**
     * kind must match the fragment's real type, since onEditorAction casts the fragment without
     * checking.
     */
    public EditorActionHandler(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                TextInputDialog dialog = (TextInputDialog) this.fragment;
                int requestCode = TextInputDialog.requestCode;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Samsung gets the full text in one call; an empty field sends nothing but still
                // closes the dialog.
                if (CastManager.isSamsungDevice()) {
                    EditText editText = dialog.editText;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editText");
                        throw null;
                    }

                    String text = editText.getText().toString();
                    if (text.length() > 0) {
                        SamsungRemoteController.sendText(text);
                    }
                } else {
                    if (CastManager.isAirPlayDevice()) {
                        // AirPlay gets only an Enter press; the field's text is not sent.
                        RemoteCommands.sendEnter();
                    } else {
                        // An LG session sends the text through SonyControllerHelper; a device
                        // matching none of the three checks gets nothing.
                        if (CastManager.isLgSession) {
                            EditText editText = dialog.editText;
                            if (editText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editText");
                                throw null;
                            }

                            String text = editText.getText().toString();
                            if (text.length() > 0) {
                                SonyControllerHelper.sendText(text);
                            }
                        }

                    }
                }

                // Returning true tells the TextView the action was handled, so its default
                // handling for the action does not also run.
                dialog.dismiss();
                return true;
            default:
                ScreenMirrorFragment mirrorFragment = (ScreenMirrorFragment) this.fragment;
                int defaultMode = ScreenMirrorFragment.defaultMode;
                Intrinsics.checkNotNullParameter(mirrorFragment, "this$0");
                // 6 is EditorInfo.IME_ACTION_DONE; any other action skips straight to returning
                // false.
                if (actionId == 6) {
                    AbstractSegmentedBinding abstractSegmentedBinding = mirrorFragment.binding;
                    if (abstractSegmentedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    mirrorFragment.sendRedirectCode(abstractSegmentedBinding.inputField.getText().toString());
                    // Math.min(40, 15) keeps the whole 15-character name; 40 is the longest event
                    // name Firebase Analytics accepts.
                    String eventName = "zz_input_web_id".substring(0, Math.min(40, 15));
                    Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics analytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }

                    analytics.logEvent(eventName, bundle);
                }
                // false lets the TextView run its own default handling for the action as well.
                return false;
        }
    }
}
