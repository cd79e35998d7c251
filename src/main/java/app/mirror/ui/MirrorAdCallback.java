/*
 * Callback given to the ad manager when the mirror button shows an interstitial. When the ad
 * closes, or the fallback is shown instead, it asks the fragment's controller, if there is one, to
 * start mirroring. It then re-enables the bottom button that MirrorClickListener disabled before
 * the ad.
 */
package app.mirror.ui;

import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;


import app.binding.AbstractSegmentedBinding;
import app.controllers.RemoteController;
import kotlin.jvm.internal.Intrinsics;

public final class MirrorAdCallback implements AdManager.AdCloseListener {
    public final ScreenMirrorFragment fragment;

    public MirrorAdCallback(ScreenMirrorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's binding must still be set when this runs, because a null binding throws the
     * uninitialized-property exception after mirroring has already been started.
     */
    @Override
    public final void showIapFallback() {
        RemoteController controller = this.fragment.listener;
        if (controller != null) {
            controller.startMirroring();
        }
        AbstractSegmentedBinding mirrorBinding = this.fragment.binding;
        if (mirrorBinding != null) {
            mirrorBinding.buttonBottom.setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Runs the same two steps as showIapFallback in the same order, so either outcome of the ad
     * leads to mirroring.
     */
    @Override
    public final void onAdClosed() {
        RemoteController controller = this.fragment.listener;
        if (controller != null) {
            controller.startMirroring();
        }
        AbstractSegmentedBinding mirrorBinding = this.fragment.binding;
        if (mirrorBinding != null) {
            mirrorBinding.buttonBottom.setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
