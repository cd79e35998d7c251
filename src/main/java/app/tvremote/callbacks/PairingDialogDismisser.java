package app.tvremote.callbacks;

import android.app.Dialog;

import solmenia.app.tvremote.ui.activities.MainActivity;

/**
 * Dismisses both pairing dialogs if they are currently showing.
 */
public final class PairingDialogDismisser extends fb.k_2 implements eb.a_2 {
    public final MainActivity activity;

    public PairingDialogDismisser(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The catch keeps a missing dialog or a failed dismiss from propagating. A null confirm
        // dialog also skips the code dialog check.
        try {
            Dialog dialog = activity.pairingConfirmDialog;
            fb.i_2.c(dialog);
            if (dialog.isShowing()) {
                Dialog dialog2 = activity.pairingConfirmDialog;
                fb.i_2.c(dialog2);
                dialog2.dismiss();
            }
            Dialog dialog3 = activity.pairingCodeDialog;
            fb.i_2.c(dialog3);
            if (dialog3.isShowing()) {
                Dialog dialog4 = activity.pairingCodeDialog;
                fb.i_2.c(dialog4);
                dialog4.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ta.n_2.a;
    }
}
