/*
 * Shows a three-column grid of the view model's listItems, with pull-to-refresh, two action
 * buttons and a favorite toggle per item. onCreateView binds the layout to the view model, wires
 * the adapter and the observers, and starts loading apps. Between onStart and onStop the fragment
 * is on the EventBus, where connection, app-list and player events rebuild the list. The favorite
 * flag follows whether CastManager has a connected device, both at creation and on each connection
 * event.
 */
package solmenia.app.tvremote.ui.fragments.apps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AppListAdapter;

import app.apps.listeners.AppItemChangedHandler;
import app.apps.listeners.AppItemClickHandler;
import app.apps.listeners.AppItemInsertedHandler;
import app.apps.listeners.AppItemRemovedHandler;
import app.apps.listeners.AppsActionRunnable;
import app.apps.listeners.AppsClickListener;
import app.apps.listeners.AppsSpanSizeLookup;
import app.apps.listeners.AppsUpdateHandler;
import app.apps.listeners.FavoriteToggler;
import app.apps.listeners.UpgradeHandler;

import common.CallbackRouter;

import app.cast.CastManager;

import app.binding.RefreshListBaseBinding;

import app.swipe.GridSpacingDecoration;


import events.ConnectEventData;
import app.event.AppsLoadedEvent;
import app.controllers.RemoteController;
import events.PlayerEffect;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;


import app.observers.LambdaObserver;

import org.greenrobot.eventbus.ThreadMode;


import app.tvremote.viewmodels.AppListViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Lambda;

public final class AppsFragment extends Fragment {
    public static final int $stable = 0;
    public static int companionMarker;
    public RefreshListBaseBinding binding;
    public AppListAdapter appAdapter;
    public BillingClientLifecycle billingClientLifecycle;
    public RemoteController remoteController;
    /**
     * Resolved on the first getViewModel call, scoped to this fragment, and built by
     * NewInstanceFactory, which needs AppListViewModel to have a no-argument constructor.
     */
    public final Lazy viewModel;

    public AppsFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (AppListViewModel) new ViewModelProvider(AppsFragment.this, new ViewModelProvider.NewInstanceFactory()).get(AppListViewModel.class);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    public final AppListViewModel getViewModel() {
        // Every read after the first returns the same AppListViewModel for this fragment's
        // lifetime.
        return (AppListViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each re-read of binding below throws if the field is unset; since it is assigned right
        // after inflation, those checks never fire within this method.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RefreshListBaseBinding refreshListBaseBinding = (RefreshListBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_apps, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(refreshListBaseBinding, "inflate(inflater, container, false)");
        this.binding = refreshListBaseBinding;
        // The layout's data binding reads from the view model, and the view lifecycle owner lets
        // it observe LiveData until the view is destroyed.
        refreshListBaseBinding.setViewModel(getViewModel());
        RefreshListBaseBinding refreshListBaseBinding2 = this.binding;
        if (refreshListBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        refreshListBaseBinding2.setLifecycleOwner(getViewLifecycleOwner());
        // Must be set before the upgraded observer below, which otherwise throws through the
        // uninitialized-property check.
        this.billingClientLifecycle = RemoteApplication.Companion.getInstance().getBillingClientLifecycle();
        Context context = getContext();
        // With no context, the adapter, layout manager and spacing are not set, so the list shows
        // nothing and appAdapter stays unset.
        if (context != null) {
            // The adapter shares the view model's listItems; item clicks and favorite toggles call
            // back into this fragment.
            this.appAdapter = new AppListAdapter(getViewModel().listItems, new AppItemClickHandler(this), new FavoriteToggler(this));
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            // The lookup decides how many of the 3 columns each item takes.
            gridLayoutManager.setSpanSizeLookup(new AppsSpanSizeLookup(this));
            RefreshListBaseBinding refreshListBaseBinding3 = this.binding;
            if (refreshListBaseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            refreshListBaseBinding3.list.setLayoutManager(gridLayoutManager);
            RefreshListBaseBinding refreshListBaseBinding4 = this.binding;
            if (refreshListBaseBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The first argument matches the layout manager's span count of 3.
            refreshListBaseBinding4.list.addItemDecoration(new GridSpacingDecoration(3, 10));
            RefreshListBaseBinding refreshListBaseBinding5 = this.binding;
            if (refreshListBaseBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = refreshListBaseBinding5.list;
            AppListAdapter appListAdapter = this.appAdapter;
            if (appListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
                throw null;
            }
            recyclerView.setAdapter(appListAdapter);
        }
        RefreshListBaseBinding refreshListBaseBinding6 = this.binding;
        if (refreshListBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Pull-to-refresh is routed through a CallbackRouter keyed 21.
        refreshListBaseBinding6.refreshLayout.setOnRefreshListener(new CallbackRouter(this, 21));
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        getViewModel().isLoadingVisible.observe(getViewLifecycleOwner(), new LambdaObserver(13, new AppsUpdateHandler(this)));
        getViewModel().selectedIndex.observe(getViewLifecycleOwner(), new LambdaObserver(14, new AppItemChangedHandler(this)));
        getViewModel().lastPosition.observe(getViewLifecycleOwner(), new LambdaObserver(15, new AppItemRemovedHandler(this)));
        getViewModel().itemInsert.observe(getViewLifecycleOwner(), new LambdaObserver(16, new AppItemInsertedHandler(this)));
        BillingClientLifecycle billingClientLifecycle = this.billingClientLifecycle;
        if (billingClientLifecycle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
            throw null;
        }
        // Reacts to the billing client's upgraded state through UpgradeHandler.
        billingClientLifecycle.getUpgraded().observe(getViewLifecycleOwner(), new LambdaObserver(17, new UpgradeHandler(this)));
        RefreshListBaseBinding refreshListBaseBinding7 = this.binding;
        if (refreshListBaseBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The two buttons share AppsClickListener and are told apart by the index 0 or 1.
        refreshListBaseBinding7.secondaryButton.setOnClickListener(new AppsClickListener(this, 0));
        RefreshListBaseBinding refreshListBaseBinding8 = this.binding;
        if (refreshListBaseBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        refreshListBaseBinding8.primaryButton.setOnClickListener(new AppsClickListener(this, 1));
        // Favorites are enabled only while CastManager has a connected device.
        getViewModel().isFavoriteEnabled.setValue(CastManager.connectedDevice != null);
        // Starts loading apps as soon as the view exists; the list is later rebuilt when an
        // AppsLoadedEvent arrives.
        getViewModel().loadApps(false);
        RefreshListBaseBinding refreshListBaseBinding9 = this.binding;
        if (refreshListBaseBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = refreshListBaseBinding9.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host activity must implement RemoteController, otherwise this cast throws
        // ClassCastException.
        this.remoteController = (RemoteController) context;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only while started and removed in onStop, so events are not handled while the
        // fragment is stopped, and the pairing avoids registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ConnectEventData event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getViewModel().isFavoriteEnabled.setValue(CastManager.connectedDevice != null);
        if (!CastManager.isConnected()) {
            getViewModel().rebuildList();
        } else if (!CastManager.isSamsungDevice()) {
            long delay = CastManager.isAirPlayDevice() ? 200L : 0L;
            new Handler(Looper.getMainLooper()).postDelayed(new AppsActionRunnable(this, 0), delay);
        }
    }

    /**
     * The TV's app list arrived: the list is rebuilt from it, which also ends the refresh spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(AppsLoadedEvent event) {
        getViewModel().rebuildList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(PlayerEffect event) {
        // Any player effect rebuilds the list; the event's contents are not read.
        Intrinsics.checkNotNullParameter(event, "event");
        getViewModel().rebuildList();
    }
}
