package app.apps.listeners;

import eb.Function1;

import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;

import fb.Intrinsics;
import fb.Lambda;

import app.adapters.AppListAdapter;

import java.util.ArrayList;

import app.binding.RefreshListBaseBinding;

import ta.Unit;

public final class AppsUpdateHandler extends Lambda implements Function1 {
    public final AppsFragment fragment;

    public AppsUpdateHandler(AppsFragment appsFragment) {
        super(1);
        this.fragment = appsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.e(bool, "isUpdated");
        if (bool.booleanValue()) {
            // Stops the refresh spinner. It then points the adapter at the view model's listItems
            // list itself and rebinds every row. Later edits to listItems are therefore seen by
            // the adapter.
            RefreshListBaseBinding refreshListBaseBinding = this.fragment.binding;
            if (refreshListBaseBinding != null) {
                refreshListBaseBinding.refreshLayout.setRefreshing(false);
                AppsFragment appsFragment = this.fragment;
                AppListAdapter appListAdapter = appsFragment.appAdapter;
                if (appListAdapter != null) {
                    ArrayList<Object> listItems = appsFragment.getViewModel().listItems;
                    appListAdapter.items = listItems;
                    appListAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.m("appAdapter");
                    throw null;
                }
            } else {
                // A null binding or adapter ends in a throw.
                Intrinsics.m("binding");
                throw null;
            }
        }
        return Unit.a;
    }
}
