/*
 * Key listener for an AlertDialog that closes the dialog on the back key and then runs an optional
 * callback.
 */
package app.media;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final Function0 callback;
    public final AlertDialog dialog;

    public BackKeyListener(AlertDialog alertDialog, Function0 callback) {
        this.dialog = alertDialog;
        this.callback = callback;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // 4 == KeyEvent.KEYCODE_BACK
        if (keyCode == 4) {
            // The dialog is dismissed before the callback runs, so the callback sees it closed; a
            // null callback is skipped.
            this.dialog.dismiss();
            if (this.callback != null) {
                this.callback.invoke();
            }
        }
        // True is returned for every key, not only back, so the dialog treats each key event it
        // receives as handled.
        return true;
    }
}
