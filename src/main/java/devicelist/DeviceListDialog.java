/*
 * Shows a bottom sheet listing the TV devices known to the Connect SDK DiscoveryManager and
 * reports the tapped one to the host. onViewCreated seeds the adapter from the manager's current
 * compatible devices, skipping Fire TV entries. It then registers this fragment as a discovery
 * listener and schedules EmptyStateTask to run 15 seconds later. Each discovery callback wraps its
 * event in a Runnable (DeviceAddedTask, DeviceAdapterUpdater or EmptyStateTask) sent through
 * Util.runOnUI, and those tasks edit the adapter's items and the ToggleViewModel's LiveData. The
 * listener is removed in onDestroyView.
 */
package devicelist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MultiActionClickListener;

import app.adapters.ConnectableDeviceAdapter;

import app.binding.NoticeListBinding;

import app.tvremote.viewmodels.ToggleViewModel;

import app.util.AnalyticsHelper;

import text.StringSlicer;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;

import solmenia.app.tvremote.application.RemoteApplication;





import java.util.ArrayList;
import java.util.Locale;

import app.controllers.RemoteController;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.LazyKt;




public final class DeviceListDialog extends BottomSheetDialogFragment implements DiscoveryManagerListener {
    public static final int initialPosition = 0;
    /**
     * Created in onViewCreated; the UI-thread tasks read and change its items list directly, so it
     * must be set before the dialog registers for discovery events.
     */
    public ConnectableDeviceAdapter adapter;
    public NoticeListBinding binding;
    /**
     * The host context, cast in onAttach and cleared in onDetach; a tap while it is null selects
     * nothing.
     */
    public RemoteController listener;
    /**
     * Holds the ToggleViewModel, built on the first getViewModel call by a ViewModelProvider
     * scoped to this fragment with NewInstanceFactory, so later calls return that same instance.
     */
    public final Lazy viewModel;
    /** Set once the discovery wait has elapsed. */
    public boolean timedOut;

    public DeviceListDialog() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (ToggleViewModel) new ViewModelProvider(DeviceListDialog.this, new ViewModelProvider.NewInstanceFactory()).get(ToggleViewModel.class);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    public final ToggleViewModel getViewModel() {
        return (ToggleViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is bound without attaching it to the container, because the fragment adds the
        // returned root itself.
        NoticeListBinding inflate = (NoticeListBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_device_list_dialog, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setViewModel(getViewModel());
        // With the view lifecycle owner, the layout observes the view model's LiveData only while
        // the view exists.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.buttonAction.setOnClickListener(new MultiActionClickListener(this, 4));
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ToggleViewModel viewModel2 = getViewModel();
        viewModel2.getClass();
        ArrayList arrayList = new ArrayList();
        // Fire TV devices are left out of the list and only flagged on the view model.
        for (ConnectableDevice next : DiscoveryManager.getInstance().getCompatibleDevices().values()) {
            String connectedServiceNames = next.getConnectedServiceNames();
            if (connectedServiceNames == null) {
                connectedServiceNames = "";
            }
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerCase = connectedServiceNames.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(lowerCase, "firetv", false)) {
                // Any single Fire TV device sets loading to true, and it is not reset here even
                // when other devices go into the list.
                viewModel2.loading.setValue(Boolean.TRUE);
            } else {
                arrayList.add(next);
            }
        }
        // visible is true when no non-Fire TV device was found; e.g. a manager holding only one
        // Fire TV gives loading true and visible true.
        viewModel2.visible.setValue(Boolean.valueOf(arrayList.isEmpty()));
        if (!arrayList.isEmpty()) {
            // Logs one event when the initial list is non-empty, with the name returned by
            // StringSlicer.slice. If the application's firebaseAnalytics was never set, the Kotlin
            // helper throws UninitializedPropertyAccessException, so the following throw is never
            // reached.
            String substring = StringSlicer.slice(40, 15, "zz_device_found", 0,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Bundle bundle2 = new Bundle();
            FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(substring, bundle2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        // Passes the tapped device to the listener and closes the dialog.
        final class DeviceClickHandler extends Lambda implements Function1 {
            public DeviceClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                int i = ((Number) obj).intValue();
                // A position outside 0 to itemCount - 1 selects nothing, but the dialog is still
                // dismissed. An exception from reading the item or from onDeviceSelected is
                // printed and also ends in dismissal.
                if (i >= 0) {
                    try {
                        if (i < DeviceListDialog.this.adapter.getItemCount()) {
                            ConnectableDevice device = DeviceListDialog.this.adapter.getItem(i);
                            RemoteController listener = DeviceListDialog.this.listener;
                            if (listener != null) {
                                listener.onDeviceSelected(device);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                DeviceListDialog.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        DeviceClickHandler onDeviceClick = new DeviceClickHandler();
        this.adapter = new ConnectableDeviceAdapter(arrayList, onDeviceClick);
        RecyclerView recyclerView = this.binding.recyclerView;
        Context context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.binding.recyclerView.setAdapter(this.adapter);
        // Registering only after the adapter is set means every discovery callback finds a
        // non-null adapter.
        DiscoveryManager.getInstance().addListener(this);
        // After 15000 ms on the main looper, EmptyStateTask action 0 shows the notice if the list
        // is still empty and sets timedOut.
        new Handler(Looper.getMainLooper()).postDelayed(new EmptyStateTask(this, 0), 15000L);
    }

    @Override
    public void onDestroyView() {
        DiscoveryManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the hosting context does not implement RemoteController.
        this.listener = (RemoteController) context;
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onDeviceAdded(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Intrinsics.checkNotNullParameter(discoveryManager, "manager");
        Intrinsics.checkNotNullParameter(connectableDevice, "device");
        // The list change is posted through Util.runOnUI, while both analytics events are logged
        // at once on the calling thread.
        Util.runOnUI(new DeviceAddedTask(this, connectableDevice));
        AnalyticsHelper.logEvent("zz_device_found");
        // True once the 15-second task has run, so a device found after that wait is logged a
        // second time as slow.
        if (this.timedOut) {
            AnalyticsHelper.logEvent("zz_device_found_too_slow");
        }
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Intrinsics.checkNotNullParameter(discoveryManager, "manager");
        Intrinsics.checkNotNullParameter(connectableDevice, "device");
        // This argument order selects DeviceAdapterUpdater's removal action; the update callback
        // below passes the arguments the other way round to select the update action.
        Util.runOnUI(new DeviceAdapterUpdater(connectableDevice, this));
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager discoveryManager, ConnectableDevice connectableDevice) {
        Intrinsics.checkNotNullParameter(discoveryManager, "manager");
        Intrinsics.checkNotNullParameter(connectableDevice, "device");
        Util.runOnUI(new DeviceAdapterUpdater(this, connectableDevice));
    }

    @Override
    public void onDiscoveryFailed(DiscoveryManager discoveryManager, ServiceCommandError serviceCommandError) {
        Intrinsics.checkNotNullParameter(discoveryManager, "manager");
        Intrinsics.checkNotNullParameter(serviceCommandError, "error");
        // A discovery failure clears every listed device through EmptyStateTask's non-zero action.
        Util.runOnUI(new EmptyStateTask(this, 1));
    }
}
