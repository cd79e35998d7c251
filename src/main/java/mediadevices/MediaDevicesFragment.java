/*
 * Shows the media buckets held in the ItemModel view model's buckets LiveData as a two-column
 * grid. onCreate reads the photo flag. onCreateView inflates the binding, installs the permission
 * callback that BaseFragment's launcher calls, sets up the adapter and observer, and then starts
 * the load. The load either fetches buckets at once, when read-storage permission is already held,
 * or asks for the permission and fetches only after it is granted.
 */
package mediadevices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import app.adapters.MediaBucketAdapter;
import app.binding.ListBinding;
import app.swipe.GridSpacingDecoration;
import app.tvremote.viewmodels.ItemModel;

import fragments.BaseFragment;

import permissions.PermissionsKt;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.models.MediaBucket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Grid of the photo or video buckets (folders), chosen by the "is_photo" argument. A tap on a
 * bucket opens its media in AllMediaFragment.
 */
public final class MediaDevicesFragment extends BaseFragment {
    public ListBinding binding;
    public MediaBucketAdapter bucketAdapter;
    public boolean isPhoto;

    /**
     * ViewModelProvider(this) returns the same ItemModel for this fragment on every call, so the
     * many calls below share one view model and its state.
     */
    public final ItemModel getViewModel() {
        return new ViewModelProvider(this).get(ItemModel.class);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments, or a missing "is_photo" key, leave isPhoto false.
        isPhoto = arguments != null ? arguments.getBoolean("is_photo") : false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns the root and the fragment manager
        // attaches it.
        binding = (ListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_all_album, viewGroup, false, null);
        binding.setListModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        final class PermissionResultCallback extends Lambda implements Function1 {
            PermissionResultCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                boolean granted = (Boolean) obj;
                // The granted flag is published whether or not permission was given, so the layout
                // bound to the model can react to a refusal.
                getViewModel().isPermissionGranted.setValue(granted);
                if (granted) {
                    getViewModel().fetchBuckets(requireContext(), isPhoto);
                }
                return Unit.INSTANCE;
            }
        }
        // Set before requestPermission can run below, so the launcher's answer always has a
        // callback to reach.
        permissionResultCallback = new PermissionResultCallback();

        Context context = getContext();
        // With no context the adapter stays null and nothing is fetched, which is why the observer
        // checks bucketAdapter for null.
        if (context != null) {
            bucketAdapter = new MediaBucketAdapter();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // Two columns here must match the span count of 2 given to GridLayoutManager above,
            // with 8 as the spacing.
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(2, 8));
            binding.recyclerView.setAdapter(bucketAdapter);
        }
        // Tied to the view lifecycle, so the observer stops when the view is destroyed, and each
        // new list replaces the adapter's contents.
        getViewModel().buckets.observe(getViewLifecycleOwner(), new Observer<List<MediaBucket>>() {
            @Override
            public void onChanged(List<MediaBucket> buckets) {
                if (bucketAdapter != null) {
                    bucketAdapter.submitList(buckets);
                }
            }
        });

        if (context != null) {
            // When permission is already held, the fetch starts at once and no prompt is shown.
            if (PermissionsKt.isReadStoragePermissionGranted(context)) {
                getViewModel().fetchBuckets(context, isPhoto);
            } else requestPermission();
        }
        return binding.getRoot();
    }
}
