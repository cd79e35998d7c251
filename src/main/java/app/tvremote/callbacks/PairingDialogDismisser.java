/*
 * Tears down MainActivity's two pairing dialogs, the confirm dialog first and the code dialog
 * second, inside one try block that only prints any exception.
 */
package app.tvremote.callbacks;

import android.app.Dialog;

import solmenia.app.tvremote.ui.activities.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses both pairing dialogs if they are currently showing.
 */
public final class PairingDialogDismisser extends Lambda implements Function0 {
    public final MainActivity activity;

    public PairingDialogDismisser(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // checkNotNull throws on a missing dialog and the catch swallows it, so a null confirm
        // dialog also leaves the code dialog untouched.
        try {
            Dialog dialog = activity.pairingConfirmDialog;
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Dialog dialog2 = activity.pairingConfirmDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
            }
            Dialog dialog3 = activity.pairingCodeDialog;
            Intrinsics.checkNotNull(dialog3);
            if (dialog3.isShowing()) {
                Dialog dialog4 = activity.pairingCodeDialog;
                Intrinsics.checkNotNull(dialog4);
                dialog4.dismiss();
            }
        } catch (Exception e) {
            // Failures are only printed, and invoke still returns Unit.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
