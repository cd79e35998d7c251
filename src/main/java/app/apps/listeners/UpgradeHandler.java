/*
 * Reacts to an upgrade flag. When the flag is true and the fragment is attached to an activity, it
 * runs an AppsActionRunnable built with the fragment and 1 on that activity's UI thread. A false
 * flag, or a null activity from a detached fragment, does nothing.
 */
package app.apps.listeners;

import android.app.Activity;


import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;



public final class UpgradeHandler extends Lambda implements Function1 {
    public final AppsFragment fragment;

    public UpgradeHandler(AppsFragment appsFragment) {
        super(1);
        this.fragment = appsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "upgraded");
        if (bool.booleanValue()) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                AppsFragment appsFragment = this.fragment;
                // runOnUiThread runs the action at once when it is called on the UI thread and
                // otherwise queues it there, so the fragment's work happens on the main thread
                // whichever thread delivered the flag.
                activity.runOnUiThread(new AppsActionRunnable(appsFragment, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
