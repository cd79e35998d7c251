/*
 * A Runnable that refreshes the apps fragment's view model. Kind 0 calls loadApps(false), and any
 * other kind calls rebuildList.
 */
package app.apps.listeners;

import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;
import kotlin.jvm.internal.Intrinsics;


public final class AppsActionRunnable implements Runnable {
    public final int kind;
    public final AppsFragment fragment;

    public AppsActionRunnable(AppsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AppsFragment appsFragment = this.fragment;
                int marker = AppsFragment.companionMarker;
                // A null fragment is caught only when the runnable runs, not when it is
                // constructed.
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                appsFragment.getViewModel().loadApps(false);
                return;
            }
            // Negative kinds and kinds above 0 both land here.
            default: {
                AppsFragment appsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(appsFragment, "this$0");
                int marker = AppsFragment.companionMarker;
                appsFragment.getViewModel().rebuildList();
                return;
            }
        }
    }
}
