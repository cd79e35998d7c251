/*
 * Dialog click listener whose action code decides whether a button press closes the dialog.
 */
package app.media;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            // Codes 0 and 1 leave the dialog as is; any other code dismisses it.
            case 0:
            case 1:
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
