/*
 * Handles a failed photos request. It receives the Throwable, ends the loading state and marks the
 * list empty, then shows an error dialog with the exception's localized message and prints the
 * stack trace.
 */
package app.tvremote.viewmodels;

import android.content.Context;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.AlertDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorHandler extends Lambda implements Function1 {
    public final Context context;
    public final PhotosViewModel viewModel;

    public ShowErrorHandler(PhotosViewModel viewModel, Context context) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // Both setValue calls need the main thread, so invoke must be called there; the dialog
        // goes through a plain Context, with no finishing check.
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.viewModel.empty.setValue(Boolean.TRUE);
        Context context = this.context;
        String title = context.getString(R.string.error);
        String localizedMessage = it.getLocalizedMessage();
        String okText = this.context.getString(R.string.ok);
        AlertDialogHelper.showDialog(context, title, localizedMessage, okText, null, 32);
        it.printStackTrace();
        return Unit.INSTANCE;
    }
}
