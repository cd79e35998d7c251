package googledrive.callbacks;

import android.app.Dialog;


import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



/**
 * Shows or hides the download progress dialog as the downloading flag changes.
 */
public final class ProgressVisibilityObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Boolean isDownloading = (Boolean) obj;
        // A detached fragment or a finishing activity gets no dialog updates, since a dialog
        // window can no longer be shown there.
        if (this.fragment.getActivity() != null && !this.fragment.requireActivity().isFinishing()) {
            Intrinsics.checkNotNullExpressionValue(isDownloading, "isDownloading");
            boolean booleanValue = isDownloading.booleanValue();
            if (booleanValue) {
                i7.e hud = this.fragment.progressHUD;
                // A null progressHUD always ends in an exception. It must be assigned before any
                // download reports.
                if (hud == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                i7.e.a_2 progressDialog = hud.a;
                i7.c_2 bar = progressDialog.a;
                if (bar != null) {
                    // Passes 0 through the same call ProgressPercentObserver feeds with the live
                    // percent, so a new download starts from zero.
                    bar.a(0);
                    i7.e owner = progressDialog.this$0;
                    if (owner.g && owner.f <= 0) {
                        progressDialog.dismiss();
                    }
                }
                i7.e hud2 = this.fragment.progressHUD;
                if (hud2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                hud2.b(1);
                i7.e hud3 = this.fragment.progressHUD;
                if (hud3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }

                Dialog dialog = hud3.a;
                // show() runs only when the dialog is not already visible, so repeated true values
                // do not show it again.
                if ((dialog != null && dialog.isShowing() ? 1 : 0) == 0) {
                    hud3.getClass();
                    hud3.a.show();
                }

            } else {
                i7.e hud = this.fragment.progressHUD;
                if (hud == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                hud.b(1);
                i7.e hud2 = this.fragment.progressHUD;
                if (hud2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                hud2.a();

            }
        }
        return Unit.INSTANCE;
    }

    public ProgressVisibilityObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
