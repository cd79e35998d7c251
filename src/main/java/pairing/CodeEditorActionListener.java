/*
 * When the keyboard action fires, hands the trimmed text of the code field to the waiting pairing
 * thread and closes the dialog.
 */
package pairing;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The keyboard's action key in the Android TV code dialog: same as its OK button.
 */
public final class CodeEditorActionListener implements TextView.OnEditorActionListener {
    public final AndroidTvController controller;
    public final AndroidTvController.PairingThread pairingThread;
    public final EditText editText;
    public final AlertDialog dialog;

    public CodeEditorActionListener(AndroidTvController controller, AndroidTvController.PairingThread pairingThread, EditText editText, AlertDialog dialog) {
        this.controller = controller;
        this.pairingThread = pairingThread;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Trimming drops spaces typed around the code before the pairing thread receives it.
        pairingThread.setSecret(editText.getText().toString().trim());
        dialog.dismiss();
        // True marks the action handled for every actionId, so the keyboard performs no default
        // action such as moving focus.
        return true;
    }
}
