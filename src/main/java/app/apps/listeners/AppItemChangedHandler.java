/*
 * Receives a list position and asks the fragment's app adapter to redraw the item at that
 * position. Positions outside the adapter's items are ignored. If the fragment's adapter has not
 * been set yet, it throws the Kotlin uninitialized-property exception naming appAdapter.
 */
package app.apps.listeners;


import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import app.adapters.AppListAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class AppItemChangedHandler extends Lambda implements Function1 {
    public final AppsFragment fragment;

    public AppItemChangedHandler(AppsFragment appsFragment) {
        super(1);
        this.fragment = appsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        AppListAdapter appListAdapter = this.fragment.appAdapter;
        if (appListAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(num, "it");
            int intValue = num.intValue();
            // The valid range is 0 to size minus 1: with 5 items, positions 0 to 4 are redrawn,
            // while 5 or -1 are dropped silently.
            if (intValue >= 0 && intValue < appListAdapter.items.size()) {
                appListAdapter.notifyItemChanged(num.intValue());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
        throw null;
    }
}
