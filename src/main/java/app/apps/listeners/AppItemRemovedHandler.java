/*
 * Receives a list position and tells the fragment's app adapter that the row at that position was
 * removed, as long as the position indexes an existing item. An unset adapter raises the Kotlin
 * uninitialized-property exception naming appAdapter, so this must only run after the fragment has
 * created its adapter.
 */
package app.apps.listeners;


import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import app.adapters.AppListAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;



public final class AppItemRemovedHandler extends Lambda implements Function1 {
    public final AppsFragment fragment;

    public AppItemRemovedHandler(AppsFragment appsFragment) {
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
            // The position is checked against the adapter's current items before anything happens:
            // with 3 items, only positions 0 to 2 pass.
            if (intValue >= 0 && intValue < appListAdapter.items.size()) {
                CollectionsKt.toMutableList(appListAdapter.items).remove(num.intValue());
                appListAdapter.notifyItemRemoved(num.intValue());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
        throw null;
    }
}
