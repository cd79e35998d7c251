/*
 * Turns download progress updates into a determinate pie on the fragment's progress HUD. It works
 * alongside ProgressVisibilityObserver, which shows and hides that HUD.
 */
package googledrive.callbacks;

import com.kaopiz.kprogresshud.KProgressHUD;


import solmenia.app.tvremote.ui.fragments.googledrive.GoogleDriveFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class ProgressPercentObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final GoogleDriveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Double progress = (Double) obj;
        // Updates are dropped while the fragment is detached or its activity is finishing, so a
        // late value never reaches a HUD whose window is going away.
        if (this.fragment.getActivity() != null && !this.fragment.requireActivity().isFinishing()) {
            KProgressHUD hud = this.fragment.progressHUD;
            if (hud == null) {
                // progressHUD is lateinit, so reading it before the fragment sets it throws here
                // and at each later read.
                Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                throw null;
            }
            // Only a HUD already on screen is changed. Progress that arrives before it is shown is
            // discarded, not queued.
            if (hud.isShowing()) {
                KProgressHUD hud2 = this.fragment.progressHUD;
                if (hud2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                hud2.setStyle(KProgressHUD.Style.PIE_DETERMINATE);
                KProgressHUD hud3 = this.fragment.progressHUD;
                if (hud3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressHUD");
                    throw null;
                }
                // The value is a fraction, scaled to a percentage and truncated: 0.457 gives 45
                // and 1.0 gives 100. A null value throws on unboxing.
                int percent = (int) (progress * 100.0);
                hud3.setProgress(percent);
            }
        }
        return Unit.INSTANCE;
    }

    public ProgressPercentObserver(GoogleDriveFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
