/*
 * Shows the failure of a Play services task as an alert dialog, titled with the localized error
 * string and using the exception's localized message as its text.
 */
package app.tvremote.viewmodels;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.AlertDialogHelper;

public final class ErrorDialogListener implements OnFailureListener {

    public final int kind;
    public final Context context;

    public ErrorDialogListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Both of the arguments in the middle are passed as null.
        AlertDialogHelper.showDialog(context, context.getString(R.string.error),
                exception.getLocalizedMessage(), null, null, 40);
    }
}
