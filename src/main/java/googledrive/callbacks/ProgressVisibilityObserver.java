/*
 * Shows or dismisses the fragment's progress HUD as the observed downloading flag changes. Each
 * show starts from an indeterminate spinner at zero progress. ProgressPercentObserver switches
 * that spinner to a pie once percentages arrive. Dismissing also puts the style back to the
 * spinner.
 */
package googledrive.callbacks;

import com.kaopiz.kprogresshud.KProgressHUD;


import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class ProgressVisibilityObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Boolean isDownloading = (Boolean) obj;
        // The same guard as for progress updates: nothing happens while the fragment is detached
        // or its activity is finishing.
        if (this.fragment.getActivity() != null && !this.fragment.requireActivity().isFinishing()) {
            // A null flag throws NullPointerException here rather than being treated as false.
            Intrinsics.checkNotNullExpressionValue(isDownloading, "isDownloading");
            boolean booleanValue = isDownloading.booleanValue();
            if (booleanValue) {
                KProgressHUD hud = this.fragment.progressHUD;
                if (hud == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                // Progress and style are reset before showing, so a new download never shows the
                // previous download's final pie.
                hud.setProgress(0);
                KProgressHUD hud2 = this.fragment.progressHUD;
                if (hud2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                hud2.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                KProgressHUD hud3 = this.fragment.progressHUD;
                if (hud3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }

                // show is skipped when the HUD is already visible, so repeated true values do not
                // stack dialogs.
                if (!hud3.isShowing()) {
                    hud3.show();
                }

            } else {
                KProgressHUD hud = this.fragment.progressHUD;
                if (hud == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                // The spinner style is restored before dismissing, so the HUD is already reset if
                // it is shown again.
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                KProgressHUD hud2 = this.fragment.progressHUD;
                if (hud2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                hud2.dismiss();

            }
        }
        return Unit.INSTANCE;
    }

    public ProgressVisibilityObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
