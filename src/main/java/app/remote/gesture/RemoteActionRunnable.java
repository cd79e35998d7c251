/*
 * Wraps one RemoteFragment call in a Runnable so it can be run later; the constructor fixes the
 * fragment and an integer code, and run() maps that code to one layout or resize action.
 */
package app.remote.gesture;

import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;

public final class RemoteActionRunnable implements Runnable {
    // Selects which fragment action run() performs
    public final int actionId;
    public final RemoteFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // Codes 0 to 7 each select one action; code 1 only sets a flag on the fragment instead of
        // calling a method.
        switch (this.actionId) {
            case 0:
                this.fragment.applyInitialLayout();
                break;
            case 1:
                this.fragment.lgControlsResized = true;
                break;
            case 2:
                this.fragment.applyDeferredLayout();
                break;
            case 3:
                this.fragment.resizeSonyControls();
                break;
            case 4:
                this.fragment.resizeAndroidTvControls();
                break;
            case 5:
                this.fragment.resizeGarraliaControls();
                break;
            case 6:
                this.fragment.resizeFireTvControls();
                break;
            case 7:
                this.fragment.resizeSamsungControls();
                break;
            // Any other code, such as 8 or -1, falls through to resizeRokuControls.
            default:
                this.fragment.resizeRokuControls();
                break;
        }
    }

    /**
     * The code is stored unchecked, so an unexpected value is only resolved when run() executes.
     */
    public RemoteActionRunnable(RemoteFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }
}
