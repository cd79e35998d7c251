/*
 * Handles the editor action of an EditText in MainActivity's pairing flow. When a device is
 * connected, it trims the typed text, sends it with sendPairingKey and hides the soft keyboard. In
 * every case it then dismisses the pairing code dialog and reports the action as handled.
 */
package app.tvremote.callbacks;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;
import solmenia.app.tvremote.models.MediaItem;
import solmenia.app.tvremote.ui.activities.MainActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the trimmed text of an EditText as a pairing key to the connected
 * device when the editor action fires, then dismisses the pairing code dialog.
 */
public final class PairingKeyEditorListener implements TextView.OnEditorActionListener {
    public final EditText editText;
    public final InputMethodManager inputMethodManager;
    public final MainActivity activity;

    public PairingKeyEditorListener(EditText editText, InputMethodManager inputMethodManager,
                                    MainActivity activity) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EditText editText = this.editText;
        InputMethodManager imm = this.inputMethodManager;
        MainActivity mainActivity = activity;
        ArrayList<MediaItem> mediaItems = MainActivity.recentMediaItems;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(imm, "$imm");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // Without a connected device nothing is sent and the keyboard stays open, but the dialog
        // is still dismissed below.
        if (CastManager.connectedDevice != null) {
            String text = editText.getText().toString();
            // Trim characters up to and including the space from both ends
            int end = text.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Example: for " 12 34 ", start moves from 0 to 1 and end from 6 to 5, giving "12 34"
            // with its inner space kept; every character with code 32 or less, such as a tab or
            // newline, counts as blank.
            while (start <= end) {
                boolean isBlank = Intrinsics.compare(text.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                } else if (isBlank) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // All-blank text leaves start one past end; for example, "  " gives start 2 and end 1,
            // so an empty key is sent.
            String pairingKey = text.subSequence(start, end + 1).toString();
            // The device is read again here rather than taken from the check above; if it has
            // become null meanwhile, no key is sent, but the keyboard is still hidden.
            ConnectableDevice connectableDevice = CastManager.connectedDevice;
            if (connectableDevice != null) {
                connectableDevice.sendPairingKey(pairingKey);
            }
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Runs whether or not a key was sent; a dialog that was never created is skipped.
        Dialog dialog = mainActivity.pairingCodeDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        return true;
    }
}
