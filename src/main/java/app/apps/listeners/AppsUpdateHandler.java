/*
 * Reacts to an update flag. When the flag is true, it stops the pull-to-refresh spinner, points
 * the fragment's app adapter at the view model's listItems and redraws the whole list. A false
 * value does nothing. Both the fragment's binding and its adapter must be set by then, or the
 * Kotlin uninitialized-property exception is thrown naming the missing one.
 */
package app.apps.listeners;


import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import app.adapters.AppListAdapter;

import java.util.ArrayList;

import app.binding.RefreshListBaseBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


public final class AppsUpdateHandler extends Lambda implements Function1 {
    public final AppsFragment fragment;

    public AppsUpdateHandler(AppsFragment appsFragment) {
        super(1);
        this.fragment = appsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "isUpdated");
        if (bool.booleanValue()) {
            RefreshListBaseBinding refreshListBaseBinding = this.fragment.binding;
            if (refreshListBaseBinding != null) {
                refreshListBaseBinding.refreshLayout.setRefreshing(false);
                AppsFragment appsFragment = this.fragment;
                AppListAdapter appListAdapter = appsFragment.appAdapter;
                if (appListAdapter != null) {
                    ArrayList<Object> listItems = appsFragment.getViewModel().listItems;
                    // The adapter is given the view model's own list object, so both refer to the
                    // same list from here on. The adapter still needs a notify call before
                    // anything is redrawn.
                    appListAdapter.items = listItems;
                    // Every row is redrawn, because the whole list may differ from what was shown
                    // before.
                    appListAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
