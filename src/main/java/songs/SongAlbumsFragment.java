/*
 * Shows albums in a two-column grid. onCreateView inflates a data-binding layout and hands it the
 * lazily created view model. If a context exists, it builds the grid and adapter, then subscribes
 * the adapter to the view model's album list. Finally it fetches albums at once when read-storage
 * permission is held, or otherwise requests the permission. LoadingStateCallback, installed as the
 * base class's permission callback, stores the Boolean it receives as the loading state and
 * fetches albums when that value is true.
 */
package songs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.AlbumAdapter;
import app.binding.ListBaseBinding2;
import app.observers.LambdaObserver;
import app.swipe.GridSpacingDecoration;
import app.tvremote.viewmodels.SongAlbumsViewModel;



import fragments.BaseFragment;


import permissions.PermissionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

public final class SongAlbumsFragment extends BaseFragment {
    public static final int defaultPosition = 0;
    /**
     * Null until onCreateView runs with a context; AlbumListObserver throws if a list arrives
     * before then.
     */
    public AlbumAdapter adapter;
    public ListBaseBinding2 binding;
    /**
     * Built on the first getViewModel call and scoped to this fragment rather than its view;
     * NewInstanceFactory needs a public no-argument constructor.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        ListBaseBinding2 inflate = (ListBaseBinding2) DataBindingUtil.inflate(inflater, solmenia.android.tv.remote.R.layout.fragment_song_albums, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        inflate.setLoadingState(getViewModel());

        ViewDataBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets layout expressions bound to LiveData refresh, and stop, with the view lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Set before requestPermission can be called below.
        permissionResultCallback = new LoadingStateCallback();
        Context context = getContext();
        // With no context, the grid and adapter are skipped, leaving adapter null.
        if (context != null) {
            ListBaseBinding2 binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else binding2.listView.setLayoutManager(new GridLayoutManager(context, 2));
            ListBaseBinding2 binding3 = this.binding;
            if (binding3==null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else binding3.listView.addItemDecoration(new GridSpacingDecoration(2, 30));
            AlbumAdapter songScreenAlbumAdapter = new AlbumAdapter();
            this.adapter = songScreenAlbumAdapter;
            ListBaseBinding2 binding4 = this.binding;
            if (binding4==null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else binding4.listView.setAdapter(songScreenAlbumAdapter);
        }
        // Tied to the view lifecycle, so the subscription ends with the view and a recreated view
        // does not stack observers.
        getViewModel().albums.observe(getViewLifecycleOwner(), new LambdaObserver(18, new AlbumListObserver(this)));
        Context context2 = getContext();
        if (null != context2) {
            // Without permission, fetching is left to LoadingStateCallback receiving true.
            if (PermissionsKt.isReadStoragePermissionGranted(context2)) getViewModel().fetchAlbums(context2);
            else requestPermission();
        }
        ListBaseBinding2 binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // h is the binding's root view, returned for the fragment to display.
        View h = binding5.h;
        Intrinsics.checkNotNullExpressionValue(h, "binding.root");
        return h;
    }

    /**
     * Forces the lazy value; every later call returns the same instance.
     */
    public final SongAlbumsViewModel getViewModel() {
        return (SongAlbumsViewModel) viewModel.getValue();
    }

    final class LoadingStateCallback extends Lambda implements Function1 {
        public LoadingStateCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Object obj) {
            // The cast assumes a Boolean. Another type throws ClassCastException, and null throws
            // NullPointerException on unboxing.
            boolean it = ((Boolean) obj).booleanValue();
            int position = SongAlbumsFragment.defaultPosition;
            // Stored for both true and false, so the bound layout reflects the latest state.
            getViewModel().loadingState.setValue(it);

            if (it) {
                SongAlbumsViewModel albumsViewModel = getViewModel();
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                albumsViewModel.fetchAlbums(context);
            }
            return Unit.INSTANCE;
        }
    }

    final class ViewModelInitializer extends Lambda implements Function0 {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public SongAlbumsViewModel invoke() {
            return (SongAlbumsViewModel) new ViewModelProvider(SongAlbumsFragment.this, new ViewModelProvider.NewInstanceFactory()).get(SongAlbumsViewModel.class);
        }
    }

}
