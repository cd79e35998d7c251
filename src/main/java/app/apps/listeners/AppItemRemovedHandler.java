package app.apps.listeners;

import eb.Function1;

import solmenia.app.tvremote.ui.fragments.apps.AppsFragment;

import fb.Intrinsics;
import fb.Lambda;

import app.adapters.AppListAdapter;

import ta.Unit;

import ua.v_2;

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
            Intrinsics.e(num, "it");
            int intValue = num.intValue();
            // Positions outside items are ignored. Otherwise the item is removed first and only
            // then notified, keeping the adapter's count matched to the notification.
            if (intValue >= 0 && intValue < appListAdapter.items.size()) {
                v_2.B0(appListAdapter.items).remove(num.intValue());
                appListAdapter.notifyItemRemoved(num.intValue());
            }
            return Unit.a;
        }
        Intrinsics.m("appAdapter");
        throw null;
    }
}
