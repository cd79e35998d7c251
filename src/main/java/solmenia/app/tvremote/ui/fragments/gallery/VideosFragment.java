/*
 * Shows the video lists as swipeable tabs and refreshes the theme color whenever a DeviceEvent
 * arrives. onCreateView binds the layout to a ThemeColorViewModel, feeds a ViewPager2 from
 * MediaPagerAdapter2, connects the TabLayout through TabLayoutMediator and a CallbackRouter, then
 * updates the theme color once. The fragment is subscribed to the default EventBus only between
 * onStart and onStop, so events posted outside that window do not reach it. The host is stored as
 * listener only if it implements RemoteController and is dropped on detach.
 */
package solmenia.app.tvremote.ui.fragments.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters.MediaPagerAdapter2;
import app.binding.TabPagerBinding;
import common.CallbackRouter;
import app.tvremote.viewmodels.ThemeColorViewModel;




import callbacks.PageChangeCallback2;

import org.greenrobot.eventbus.ThreadMode;


import remote.DeviceEvent;
import app.controllers.RemoteController;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Tab pager over the video lists. It passes false to MediaPagerAdapter2, where PhotosFragment
 * passes true.
 */
public final class VideosFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public RemoteController listener;
    public TabPagerBinding binding;

    /**
     * Filled on the first getValue by ViewModelInitializer; the provider then returns the same
     * ThemeColorViewModel for this fragment.
     */
    public final Lazy viewModel;

    public VideosFragment() {
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    public final void onAttach(Context context) {
        RemoteController remoteController;

        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // A host that is not a RemoteController leaves listener unchanged.
        if (context instanceof RemoteController) {
            remoteController = (RemoteController) context;
        } else {
            remoteController = null;
        }

        // Return if context is not a RemoteController
        if (remoteController == null) {
            return;
        }

        // Set listener
        this.listener = remoteController;
    }

    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {

        TabLayout tabLayout;
        ViewPager2 viewPager;
        CallbackRouter callbackRouter;

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Binding
        binding = TabPagerBinding.inflate(layoutInflater, viewGroup, false);
        binding.setViewModel((ThemeColorViewModel) viewModel.getValue());
        // Binding expressions follow the view model's LiveData only while the view lifecycle is
        // active.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        MediaPagerAdapter2 pagerAdapter = new MediaPagerAdapter2(VideosFragment.this, false);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new PageChangeCallback2(this));
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // CallbackRouter acts as the tab configuration strategy the mediator invokes for each tab.
        callbackRouter = new CallbackRouter(this, 24);
        // The adapter is set first because TabLayoutMediator throws on attach when the ViewPager2
        // has none, and it reads the tab count from that adapter.
        new TabLayoutMediator(tabLayout, viewPager, callbackRouter).attach();

        ((ThemeColorViewModel) viewModel.getValue()).updateThemeColor();

        return binding.getRoot();
    }

    /**
     * MAIN mode runs this handler on the main thread regardless of the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DeviceEvent event) {

        Intrinsics.checkNotNullParameter(event, "event");

        ((ThemeColorViewModel) viewModel.getValue()).updateThemeColor();
    }

    public final void onDetach() {
        super.onDetach();
        // Releases the host reference once the fragment is detached.
        listener = null;
    }

    public final void onStart() {
        super.onStart();
        // Balanced by unregister in onStop; EventBus refuses a second registration of the same
        // subscriber, and no events are received while stopped.
        EventBus.getDefault().register(this);
    }

    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private final class ViewModelInitializer extends Lambda implements Function0 {

        ViewModelInitializer() {
            super(0);
        }

        /**
         * @return - ThemeColorViewModel
         */
        public final Object invoke() {
            // NewInstanceFactory creates the view model with its no-argument constructor.
            ViewModelProvider provider = new ViewModelProvider(VideosFragment.this, new ViewModelProvider.NewInstanceFactory());
            return provider.get(ThemeColorViewModel.class);
        }
    }
}
