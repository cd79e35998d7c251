package listeners;

import android.content.DialogInterface;

import app.tvremote.viewmodels.GoogleDriveViewModel;
import kotlinx.coroutines.Job;
import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;

/**
 * Dialog cancel listener chosen by kind. Kind 1, the Google Drive download progress dialog,
 * cancels the running download and clears the downloading flag.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public DialogCancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 1) {
            GoogleDriveViewModel viewModel = ((GoogleDriveFragment) target).getViewModel();
            Job job = viewModel.pendingJob;
            if (job != null) {
                job.cancel(null);
            }
            viewModel.isRefreshing.setValue(Boolean.FALSE);
        }
    }
}
