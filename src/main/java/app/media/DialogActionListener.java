/*
 * Dialog button listener whose two untyped fields mean different things per mode. In mode 0,
 * target is a one-argument callback and temp holds a checked index, which is passed on after the
 * dialog closes. In any other mode, target is a text field and temp an input method manager. When
 * a cast device is connected, the trimmed text is sent to it as a pairing key and the soft
 * keyboard is hidden.
 */
package app.media;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.connectsdk.device.ConnectableDevice;

import app.cast.CastManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Its type depends on mode: a Function1 in mode 0, otherwise an EditText.
     */
    public final Object target;
    /**
     * A Ref.IntRef in mode 0, otherwise an InputMethodManager; the casts below throw
     * ClassCastException if mode and types do not match.
     */
    public final Object temp;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                Function1 callback = (Function1) this.target;
                // The IntRef's element is read at click time, so any update made to it after
                // construction is what the callback receives.
                Ref.IntRef temp = (Ref.IntRef) this.temp;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(temp, "$checkedIndex");
                dialog.dismiss();
                callback.invoke(temp.element);
                return;
            default:
                EditText editText = (EditText) this.target;
                InputMethodManager imm = (InputMethodManager) this.temp;
                Intrinsics.checkNotNullParameter(editText, "$editText");
                Intrinsics.checkNotNullParameter(imm, "$imm");
                // With no connected device nothing happens, and the keyboard stays visible.
                if (CastManager.connectedDevice != null) {
                    String trimText = editText.getText().toString();
                    int length = trimText.length() - 1;
                    int i = 0;
                    boolean trimmingEnd = false;
                    // Same two-phase trim of characters at or below code 32: "  1234 " keeps index
                    // range 2..5, giving "1234".
                    while (i <= length) {
                        boolean isWhitespace;
                        char ch = trimmingEnd ? trimText.charAt(length) : trimText.charAt(i);
                        if (Intrinsics.compare(ch, 32) <= 0) {
                            isWhitespace = true;
                        } else {
                            isWhitespace = false;
                        }
                        if (trimmingEnd) {
                            if (!isWhitespace) {
                                break;
                            }
                            length--;
                        } else if (isWhitespace) {
                            i++;
                        } else {
                            trimmingEnd = true;
                        }
                    }

                    String textToSend = trimText.subSequence(i, length + 1).toString();
                    ConnectableDevice connectableDevice = CastManager.connectedDevice;
                    // The device is read again into a local and null-checked before use.
                    if (connectableDevice != null) {
                        connectableDevice.sendPairingKey(textToSend);
                    }
                    // Reached only when a device was connected at the first check.
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    return;
                }
                return;
        }
    }

    public DialogActionListener(int mode, Object target, Object temp) {
        this.mode = mode;
        this.target = target;
        this.temp = temp;
    }
}
