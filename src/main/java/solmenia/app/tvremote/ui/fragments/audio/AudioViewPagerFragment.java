/*
 * Shows audio media in tabs: a ViewPager2 backed by MediaPagerAdapter, kept in step with a
 * TabLayout through TabLayoutMediator. A DeviceColorViewModel bound to the layout is refreshed
 * once when the view is created and again on each ConnectEventData while the fragment is started.
 * eventListener holds the host while attached, if it implements RemoteController, and is cleared
 * on detach.
 */
package solmenia.app.tvremote.ui.fragments.audio;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.MediaPagerAdapter;

import common.CallbackRouter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.TabsBaseBinding;


import events.ConnectEventData;
import app.controllers.RemoteController;

import solmenia.android.tv.remote.R;


import org.greenrobot.eventbus.ThreadMode;

import songs.AudioPageChangeListener;


import app.tvremote.viewmodels.DeviceColorViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Lambda;

public final class AudioViewPagerFragment extends Fragment {
    public static final int $stable = 0;
    public TabsBaseBinding binding;
    public RemoteController eventListener;
    /**
     * Resolved on first use, scoped to this fragment, and built by NewInstanceFactory, which needs
     * a no-argument constructor.
     */
    public final Lazy viewModel;

    public AudioViewPagerFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (DeviceColorViewModel) new ViewModelProvider(AudioViewPagerFragment.this, new ViewModelProvider.NewInstanceFactory()).get(DeviceColorViewModel.class);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each re-read of binding below throws if it is unset; it is assigned right after
        // inflation, so those checks never fire here.
        TabsBaseBinding tabsBaseBinding = (TabsBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_audios, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(tabsBaseBinding, "inflate(inflater, container, false)");
        this.binding = tabsBaseBinding;
        // The layout's data binding reads from this view model, and the view lifecycle owner lets
        // it observe LiveData while the view exists.
        tabsBaseBinding.setTabsModel((DeviceColorViewModel) this.viewModel.getValue());
        TabsBaseBinding tabsBaseBinding2 = this.binding;
        if (tabsBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        tabsBaseBinding2.setLifecycleOwner(getViewLifecycleOwner());
        TabsBaseBinding tabsBaseBinding3 = this.binding;
        if (tabsBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter must be set before the mediator is attached, since TabLayoutMediator.attach
        // throws IllegalStateException when the ViewPager2 has no adapter.
        tabsBaseBinding3.pager.setAdapter(new MediaPagerAdapter(this));
        TabsBaseBinding tabsBaseBinding4 = this.binding;
        if (tabsBaseBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Page changes are reported to AudioPageChangeListener, which holds a reference to this
        // fragment.
        tabsBaseBinding4.pager.registerOnPageChangeCallback(new AudioPageChangeListener(this));
        TabsBaseBinding tabsBaseBinding5 = this.binding;
        if (tabsBaseBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TabLayout tabs = tabsBaseBinding5.tabs;
        ViewPager2 pager = tabsBaseBinding5.pager;
        // attach builds one tab per adapter page and lets the CallbackRouter keyed 22 set each tab
        // up; later page and tab changes stay in sync.
        new TabLayoutMediator(tabs, pager, new CallbackRouter(this, 22)).attach();
        ((DeviceColorViewModel) this.viewModel.getValue()).updateColor();
        TabsBaseBinding tabsBaseBinding6 = this.binding;
        if (tabsBaseBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = tabsBaseBinding6.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment keeps nothing from the activity.
        this.eventListener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registered only while started and removed in onStop, so connection events update the
        // color only then, and the pairing avoids registering twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ConnectEventData event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ((DeviceColorViewModel) this.viewModel.getValue()).updateColor();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement RemoteController is ignored, and eventListener keeps its
        // current value, null on a first attach.
        RemoteController lifecycleController = null;
        if (context instanceof RemoteController) {
            lifecycleController = (RemoteController) context;
        }
        if (lifecycleController == null) {
            return;
        }
        this.eventListener = lifecycleController;
    }
}
