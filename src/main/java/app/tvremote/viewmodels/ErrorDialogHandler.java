/*
 * Handles a failed playlist operation. It receives the Throwable, marks the playlist view model as
 * disconnected and enabled again, then shows an error dialog with the exception's localized
 * message unless the activity is finishing.
 */
package app.tvremote.viewmodels;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.helpers.AlertDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogHandler extends Lambda implements Function1 {
    public final Activity activity;
    public final PlaylistViewModel viewModel;

    public ErrorDialogHandler(PlaylistViewModel playlistViewModel, FragmentActivity fragmentActivity) {
        super(1);
        this.viewModel = playlistViewModel;
        this.activity = fragmentActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // LiveData.setValue must run on the main thread, so invoke must be called there.
        this.viewModel.connected.setValue(Boolean.FALSE);
        this.viewModel.enabled.setValue(Boolean.TRUE);
        // The dialog is skipped while the activity is finishing, because it would have no live
        // window to attach to.
        if (!this.activity.isFinishing()) {
            Activity activity = this.activity;
            String title = activity.getString(R.string.error);
            String localizedMessage = it.getLocalizedMessage();
            String okText = this.activity.getString(R.string.ok);
            AlertDialogHelper.showDialog(activity, title, localizedMessage, okText, null, 32);
        }
        return Unit.INSTANCE;
    }
}
