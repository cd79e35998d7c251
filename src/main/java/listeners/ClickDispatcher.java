package listeners;

import android.content.DialogInterface;

import pairing.AndroidTvController;

/**
 * Dialog button listener chosen by kind. Kind 2, the Cancel button of the Android TV pairing-code
 * prompt, closes the prompt and ends the pairing with the controller's connection.
 */
public final class ClickDispatcher implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            dialog.dismiss();
            ((AndroidTvController) target).disconnect();
        }
    }
}
