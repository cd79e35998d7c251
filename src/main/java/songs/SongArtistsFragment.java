/*
 * Lists artists in a two-column grid. onCreateView inflates a data-binding layout and gives it the
 * lazily created view model. When a context is present, it sets up the grid and adapter, then
 * connects the adapter to the view model's artist list. It then fetches artists right away if
 * read-storage permission is held, or requests the permission otherwise. LoadingStateCallback
 * serves as the base class's permission callback: it writes the Boolean it receives into the view
 * model's loading state and fetches artists when that value is true.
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

import app.adapters.ArtistAdapter;
import app.binding.BindingBase;
import app.observers.LambdaObserver;
import app.swipe.GridSpacingDecoration;
import app.tvremote.viewmodels.SongArtistsViewModel;



import fragments.BaseFragment;


import permissions.PermissionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

final public class SongArtistsFragment extends BaseFragment {
    public static final int defaultPosition = 0;
    /**
     * Remains null unless onCreateView ran with a context; ArtistListObserver throws if a list
     * comes in while it is null.
     */
    public ArtistAdapter adapter;
    public BindingBase binding;
    /**
     * Created on the first getViewModel call and owned by this fragment, not its view;
     * NewInstanceFactory requires a public no-argument constructor.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        BindingBase inflate = (BindingBase) DataBindingUtil.inflate(inflater, solmenia.android.tv.remote.R.layout.fragment_song_artists, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setLoadingState(getViewModel());
        ViewDataBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Binds layout expressions that read LiveData to the view lifecycle, so they update while
        // the view lives.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Installed before requestPermission may be called further down.
        permissionResultCallback = new SongArtistsFragment.LoadingStateCallback();
        Context context = getContext();
        // A missing context skips grid and adapter setup, so adapter stays null.
        if (context != null) {
            BindingBase binding2 = this.binding;
            if (null == binding2) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else  binding2.listView.setLayoutManager(new GridLayoutManager(context, 2));
            BindingBase binding3 = this.binding;
            if (null == binding3) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else binding3.listView.addItemDecoration(new GridSpacingDecoration(2, 30));
            ArtistAdapter songScreenArtistAdapter = new ArtistAdapter();
            this.adapter = songScreenArtistAdapter;
            BindingBase binding4 = this.binding;
            if (null == binding4) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else binding4.listView.setAdapter(songScreenArtistAdapter);
        }
        // Observing with the view lifecycle ends the subscription with the view and avoids
        // duplicate observers after the view is recreated.
        getViewModel().artists.observe(getViewLifecycleOwner(), new LambdaObserver(19, new ArtistListObserver(this)));
        Context context2 = getContext();
        if (null != context2) {
            // When permission is missing, the fetch depends on LoadingStateCallback being called
            // with true.
            if (PermissionsKt.isReadStoragePermissionGranted(context2)) getViewModel().fetchArtists(context2);
            else requestPermission();
        }
        ViewDataBinding binding5 = this.binding;
        if (null == binding5) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // h is the root view of the binding and becomes the fragment's view.
        View h = binding5.h;
        Intrinsics.checkNotNullExpressionValue(h, "binding.root");
        return h;
    }

    /**
     * Resolves the lazy view model; the first call creates it, and later calls reuse it.
     */
    public final SongArtistsViewModel getViewModel() {
        return (SongArtistsViewModel) viewModel.getValue();
    }

    final class LoadingStateCallback extends Lambda implements Function1 {
        public LoadingStateCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Object obj) {
            // Expects a Boolean. Any other type fails with ClassCastException, and null fails with
            // NullPointerException when unboxed.
            boolean it = ((Boolean) obj).booleanValue();
            int position = SongArtistsFragment.defaultPosition;
            // Written whether the value is true or false, keeping the bound layout's loading state
            // current.
            getViewModel().loadingState.setValue(it);

            if (it) {
                SongArtistsViewModel artistsViewModel = getViewModel();
                // Throws IllegalStateException if the fragment has been detached by the time the
                // callback runs.
                Context context = requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                artistsViewModel.fetchArtists(context);
            }
            return Unit.INSTANCE;
        }
    }

    final class ViewModelInitializer extends Lambda implements Function0 {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public SongArtistsViewModel invoke() {
            return (SongArtistsViewModel) new ViewModelProvider(SongArtistsFragment.this, new ViewModelProvider.NewInstanceFactory()).get(SongArtistsViewModel.class);
        }
    }

}
