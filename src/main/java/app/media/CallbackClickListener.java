/*
 * Dialog click listener that runs a stored callback; mode 0 tolerates a missing callback, while
 * every other mode requires one.
 */
package app.media;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Function0 callback;

    public CallbackClickListener(Function0 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            // Mode 0 skips a null callback silently.
            case 0:
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return;
            default:
                // Any other mode throws from this null check when the callback is absent, so pass
                // a non-null callback unless mode is 0.
                Intrinsics.checkNotNullParameter(this.callback, "$callback");
                this.callback.invoke();
                return;
        }
    }
}
