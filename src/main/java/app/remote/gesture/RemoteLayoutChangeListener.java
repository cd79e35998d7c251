/*
 * Defers a fragment action until after a view's layout changes. The listener's code picks which
 * RemoteActionRunnable code to post. Each post goes through a new Handler on the main looper with
 * a 50 ms delay, so the runnable runs on the main thread outside this callback, no sooner than 50
 * ms later.
 */
package app.remote.gesture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import solmenia.app.tvremote.ui.fragments.remote.RemoteFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteLayoutChangeListener implements View.OnLayoutChangeListener {
    
    /**
     * Fixed per instance, so a given listener posts the same runnable code on each layout change
     * it sees.
     */
    public final int action;
    /**
     * Handed to each posted runnable; the listener keeps this reference for as long as it stays
     * registered.
     */
    public final RemoteFragment fragment;
    
    public RemoteLayoutChangeListener(final RemoteFragment fragment, final int action) {
        this.action   = action;
        this.fragment = fragment;
    }
    
    /**
     * The eight bound arguments are not compared or used. Each callback posts one runnable, so
     * repeated layouts queue repeated runnables.
     */
    @Override
    public final void onLayoutChange(final View view, final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final int n8) {
        // Each layout change posts the matching fragment action shortly afterwards
        switch (this.action) {
            // Each code posts the runnable code that resizes its own layout: 0→7, 1→2, 2→3,
            // 3→5, 4→4, 5→6. Any other value posts 8.
            case 0: {
                final RemoteFragment this$0 = this.fragment;
                final int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                // Throws NullPointerException for a null fragment before anything is posted.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Worked example: code 0 posts RemoteActionRunnable(fragment, 7). Neither the
                // Handler nor the runnable is kept, so this pending post cannot be removed from
                // here.
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteActionRunnable(this$0, 7), 50L);
                break;
            }
            case 1: {
                final RemoteFragment this$0 = this.fragment;
                final int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteActionRunnable(this$0, 2), 50L);
                break;
            }
            case 2: {
                final RemoteFragment this$0 = this.fragment;
                final int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteActionRunnable(this$0, 3), 50L);
                break;
            }
            case 3: {
                final RemoteFragment this$0 = this.fragment;
                final int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteActionRunnable(this$0, 5), 50L);
                break;
            }
            case 4: {
                final RemoteFragment this$0 = this.fragment;
                final int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteActionRunnable(this$0, 4), 50L);
                break;
            }
            case 5: {
                final RemoteFragment this$0 = this.fragment;
                final int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteActionRunnable(this$0, 6), 50L);
                break;
            }
            default: {
                final RemoteFragment this$0 = this.fragment;
                final int defaultIndex = RemoteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Codes 6 and above, and negative codes, end up here.
                new Handler(Looper.getMainLooper()).postDelayed(new RemoteActionRunnable(this$0, 8), 50L);
                break;
            }
        }
    }
}
