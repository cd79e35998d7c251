/*
 * View click listener that closes an AlertDialog and then invokes an optional callback.
 */
package app.media;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Function0 callback;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        // Both branches do the same thing, dismiss and then run the callback if present, so mode
        // does not change the outcome.
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                if (this.callback != null) {
                    this.callback.invoke();
                    return;
                }
                return;
            default:
                this.dialog.dismiss();
                if (this.callback != null) {
                    this.callback.invoke();
                    return;
                }
                return;
        }
    }

    public DialogDismissClickListener(AlertDialog alertDialog, Function0 callback, int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
        this.callback = callback;
    }
}
