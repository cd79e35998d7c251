/*
 * Builds and shows a one-off alert dialog whose caption, cancel button and callback are chosen by
 * bit flags. A caller can combine them, for example 24 for the default OK caption plus a cancel
 * button.
 */
package solmenia.app.tvremote.helpers;

import android.app.AlertDialog;
import android.content.Context;

import app.media.CallbackClickListener;
import app.media.DismissClickListener;

import solmenia.android.tv.remote.R;
import kotlin.jvm.functions.Function0;


public final class AlertDialogHelper {

    public static AlertDialog dialog;

    // Flag 8 uses the default "OK" caption, flag 16 adds a cancel button, flag 32 drops the callback.
    public static void showDialog(Context context, String title, String message, String btnCaption, Function0 callback, int flags) {
        if ((flags & 8) != 0) {
            btnCaption = context.getString(R.string.ok);
        }
        boolean showCancel = (flags & 16) != 0;
        Function0 clickCallback = (flags & 32) != 0 ? null : callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        // The positive button's click goes to a CallbackClickListener that wraps clickCallback,
        // which is null when flag 32 is set.
        builder.setPositiveButton(btnCaption, new CallbackClickListener(clickCallback, 0));
        if (showCancel) {
            builder.setNegativeButton(context.getString(R.string.cancel), new DismissClickListener(0));
        }
        builder.create().show();
    }
}
