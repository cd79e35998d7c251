package pairing;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * OK button of the Android TV code dialog: hands the typed code to the waiting pairing thread.
 */
public final class CodeClickListener implements DialogInterface.OnClickListener {
    public final AndroidTvController controller;
    public final AndroidTvController.PairingThread pairingThread;
    public final EditText editText;
    public final int mode;

    public CodeClickListener(AndroidTvController controller, AndroidTvController.PairingThread pairingThread, EditText editText, int mode) {
        this.controller = controller;
        this.pairingThread = pairingThread;
        this.editText = editText;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        pairingThread.setSecret(editText.getText().toString().trim());
        dialog.dismiss();
    }
}
