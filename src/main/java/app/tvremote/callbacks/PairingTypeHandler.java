/*
 * Opens one of MainActivity's two pairing dialogs according to the DeviceService.PairingType it
 * receives.
 */
package app.tvremote.callbacks;

import android.app.Dialog;

import com.connectsdk.service.DeviceService;

import solmenia.app.tvremote.ui.activities.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the pairing dialog matching the requested pairing type: the confirm
 * dialog for FIRST_SCREEN, the code dialog for PIN_CODE and MIXED.
 */
public final class PairingTypeHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public PairingTypeHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        DeviceService.PairingType pairingType = (DeviceService.PairingType) obj;
        Intrinsics.checkNotNullParameter(pairingType, "pairingType");
        // Any other pairing type shows nothing.
        switch (pairingType) {
            case FIRST_SCREEN: {
                Dialog dialog = activity.pairingConfirmDialog;
                // The dialogs must be created before this runs; a null dialog makes checkNotNull
                // throw NullPointerException.
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                break;
            }
            case PIN_CODE:
            case MIXED: {
                Dialog dialog = activity.pairingCodeDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
