/*
 * Receives an ItemInsert carrying an item and its position, and tells the fragment's app adapter
 * that a row was inserted at that position. Out-of-range positions are dropped. An unset adapter
 * raises the Kotlin uninitialized-property exception naming appAdapter.
 */
package app.apps.listeners;


import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import app.adapters.AppListAdapter;



import app.tvremote.viewmodels.ItemInsert;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class AppItemInsertedHandler extends Lambda implements Function1 {
    public final AppsFragment fragment;

    public AppItemInsertedHandler(AppsFragment appsFragment) {
        super(1);
        this.fragment = appsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemInsert itemInsert = (ItemInsert) obj;
        AppListAdapter appListAdapter = this.fragment.appAdapter;
        if (appListAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(itemInsert, "it");
            int i = itemInsert.position;
            // Unlike the change and remove handlers, the upper bound here is inclusive: with 5
            // items, position 5 is accepted as an insert at the end, while 6 is ignored.
            if (i >= 0 && i <= appListAdapter.items.size()) {
                CollectionsKt.<Object>toMutableList(appListAdapter.items).add(itemInsert.position, itemInsert.item);
                appListAdapter.notifyItemInserted(itemInsert.position);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
        throw null;
    }
}
