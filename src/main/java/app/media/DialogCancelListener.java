/*
 * Cancel listener that dismisses its AlertDialog and then runs the supplied callback, if any.
 */
package app.media;

import android.app.AlertDialog;
import android.content.DialogInterface;

import solmenia.app.tvremote.ui.activities.NoOpAction;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 callback;
    public final AlertDialog dialog;

    /**
     * Accepts a NoOpAction but stores it as a general Function0, so onCancel only invokes it.
     */
    public DialogCancelListener(AlertDialog alertDialog, NoOpAction callback) {
        this.dialog = alertDialog;
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Dismissal comes first; a null callback is skipped.
        this.dialog.dismiss();
        if (this.callback != null) {
            this.callback.invoke();
        }
    }
}
