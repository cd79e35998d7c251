/*
 * Tells the grid layout how many spans each row of the apps list takes, based on the adapter's
 * view type at that position. Rows of view types 0, 8 and 5 take 3 spans, and every other row
 * takes 1.
 */
package app.apps.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;


import app.adapters.AppListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class AppsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final AppsFragment fragment;

    public AppsSpanSizeLookup(AppsFragment appsFragment) {
        this.fragment = appsFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        AppListAdapter appListAdapter = this.fragment.appAdapter;
        if (appListAdapter != null) {
            int itemViewType = appListAdapter.getItemViewType(i);
            if (itemViewType == 0 || itemViewType == 8 || itemViewType == 5) {
                return 3;
            }
            return 1;
        }
        // The layout may ask for span sizes only after the fragment has set its adapter; otherwise
        // this exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
        throw null;
    }
}
