/*
 * Shows the photo lists as swipeable tabs and keeps the screen's color in step with DeviceEvent
 * notifications. onCreateView binds the layout to a RemoteColorViewModel, fills a ViewPager2 from
 * MediaPagerAdapter2, links it to the TabLayout through TabLayoutMediator with a CallbackRouter,
 * and refreshes the color once. While the fragment is started it is registered on the default
 * EventBus, and each DeviceEvent delivered in that window refreshes the color again. The host is
 * kept as listener only when it implements RemoteController, and cleared on detach.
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
import app.binding.AbstractTabPagerBinding;
import common.CallbackRouter;
import app.tvremote.viewmodels.RemoteColorViewModel;




import callbacks.PageChangeCallback;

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
 * Tab pager over the photo lists. It passes true to MediaPagerAdapter2, where VideosFragment passes
 * false.
 */
public final class PhotosFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public AbstractTabPagerBinding binding;
    public RemoteController listener;

    /**
     * Created on the first getValue by ViewModelInitializer; the provider keeps one
     * RemoteColorViewModel for this fragment.
     */
    public final Lazy viewModel;

    public PhotosFragment() {
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    public final void onAttach(Context context) {
        RemoteController remoteController;

        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Hosts that are not a RemoteController leave listener as it was.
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
        binding = AbstractTabPagerBinding.inflate(layoutInflater, viewGroup, false);
        binding.setViewModel((RemoteColorViewModel) viewModel.getValue());
        // Lets the binding observe the view model's LiveData only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        MediaPagerAdapter2 pagerAdapter = new MediaPagerAdapter2(PhotosFragment.this, true);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        // CallbackRouter serves as the tab configuration strategy that the mediator calls for each
        // tab.
        callbackRouter = new CallbackRouter(this, 23);
        // attach must follow setAdapter: TabLayoutMediator throws if the ViewPager2 has no
        // adapter, and it builds the tabs from the adapter's item count.
        new TabLayoutMediator(tabLayout, viewPager, callbackRouter).attach();

        ((RemoteColorViewModel) viewModel.getValue()).updateColor();

        return binding.getRoot();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DeviceEvent event) {

        Intrinsics.checkNotNullParameter(event, "event");

        ((RemoteColorViewModel) viewModel.getValue()).updateColor();
    }

    public final void onDetach() {
        super.onDetach();
        // Clears the host reference so it is not held past detachment.
        listener = null;
    }

    public final void onStart() {
        super.onStart();
        // Paired with unregister in onStop so registration stays balanced; EventBus rejects
        // registering the same subscriber twice, and events posted while stopped are not received.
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
         * @return - RemoteColorViewModel
         */
        public final Object invoke() {
            // NewInstanceFactory builds the view model through its no-argument constructor.
            ViewModelProvider provider = new ViewModelProvider(PhotosFragment.this, new ViewModelProvider.NewInstanceFactory());
            return provider.get(RemoteColorViewModel.class);
        }
    }
}
