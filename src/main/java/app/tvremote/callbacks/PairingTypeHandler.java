package app.tvremote.callbacks;

import android.app.Dialog;

import com.connectsdk.service.DeviceService;

import solmenia.app.tvremote.ui.activities.MainActivity;

/**
 * Shows the pairing dialog matching the requested pairing type: the confirm
 * dialog for FIRST_SCREEN, the code dialog for PIN_CODE and MIXED.
 */
public final class PairingTypeHandler extends fb.k_2 implements eb.l_2 {
    public final MainActivity activity;

    public PairingTypeHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        DeviceService.PairingType pairingType = (DeviceService.PairingType) obj;
        fb.i_2.f(pairingType, "pairingType");
        // Any other pairing type shows nothing. The dialogs must already exist on the activity; a
        // null dialog here fails before show.
        switch (pairingType) {
            case FIRST_SCREEN: {
                Dialog dialog = activity.pairingConfirmDialog;
                fb.i_2.c(dialog);
                dialog.show();
                break;
            }
            case PIN_CODE:
            case MIXED: {
                Dialog dialog = activity.pairingCodeDialog;
                fb.i_2.c(dialog);
                dialog.show();
                break;
            }
        }
        return ta.n_2.a;
    }
}
