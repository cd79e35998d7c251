/*
 * Callback taking an upgrade flag: when it is true and the fragment still has an activity, it
 * posts a TaskRunnable built from the fragment and the selector 16 to that activity's UI thread;
 * false does nothing.
 */
package casts;

import android.app.Activity;


import solmenia.app.tvremote.ui.fragments.casts.CastsFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import common.TaskRunnable;



public final class UpgradeObserver extends Lambda implements Function1 {
    public final CastsFragment fragment;

    @Override
    public final Object invoke(Object p0) {
        Boolean upgraded = (Boolean) p0;
        // A null flag fails here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(upgraded, "upgraded");
        if (upgraded.booleanValue()) {
            Activity activity = this.fragment.getActivity();
            // A detached fragment has no activity, so the upgrade is then dropped.
            if (activity != null) {
                final CastsFragment castsFragment = this.fragment;
                activity.runOnUiThread(new TaskRunnable(castsFragment, 16));
            }
        }
        return Unit.INSTANCE;
    }

    public UpgradeObserver(CastsFragment castsFragment) {
        super(1);
        this.fragment = castsFragment;
    }
}
