package app.apps.listeners;

import eb.Function1;

import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;

import fb.Intrinsics;
import fb.Lambda;

import app.adapters.AppListAdapter;

import ta.Unit;

import ua.v_2;

import app.tvremote.viewmodels.ItemInsert;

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
            Intrinsics.e(itemInsert, "it");
            int i = itemInsert.position;
            // A position equal to the size is accepted and appends. The header insert at 0 must
            // arrive before the item insert at 1, or that second insert could fall out of range.
            if (i >= 0 && i <= appListAdapter.items.size()) {
                v_2.B0(appListAdapter.items).add(itemInsert.position, itemInsert.item);
                appListAdapter.notifyItemInserted(itemInsert.position);
            }
            return Unit.a;
        }
        Intrinsics.m("appAdapter");
        throw null;
    }
}
