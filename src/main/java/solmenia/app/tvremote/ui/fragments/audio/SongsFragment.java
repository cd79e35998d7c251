/*
 * Lists songs, optionally for one album or artist, in a vertical list. onCreate reads album_id and
 * artist_id from the arguments before the lazily built DurationViewModel is first used, so its
 * factory gets those ids. onCreateView binds the layout, sets the adapter and the songList
 * observer, then loads songs at once if storage can be read, or else asks for permission. The
 * permission callback stores the result in the view model and loads songs on a grant.
 */
package solmenia.app.tvremote.ui.fragments.audio;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SongAdapter;

import fragments.BaseFragment;

import app.binding.ListBinding2;


import app.controllers.RemoteController;

import solmenia.android.tv.remote.R;


import app.observers.LambdaObserver;

import permissions.PermissionsKt;

import songs.SongClickHandler;
import songs.SongsListObserver;


import app.tvremote.viewmodels.DurationViewModel;
import app.tvremote.viewmodels.DurationViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

public final class SongsFragment extends BaseFragment {
    public static final int $stable = 0;
    /**
     * Not read in the code here.
     */
    public static int companionMarker;
    public ListBinding2 binding;
    public SongAdapter songAdapter;
    public RemoteController eventListener;
    /**
     * Resolved on the first getViewModel call; the factory reads albumId and artistId at that
     * moment, so later changes to them do not reach the view model.
     */
    public final Lazy viewModel;
    public long albumId;
    public long artistId;

    public SongsFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SongsFragment fragment = SongsFragment.this;
                // DurationViewModelFactory receives both ids; they are -1 when no argument was
                // given.
                return (DurationViewModel) new ViewModelProvider(fragment, new DurationViewModelFactory(fragment.albumId, fragment.artistId)).get(DurationViewModel.class);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        // -1 stays in place when the arguments do not override it in onCreate.
        this.albumId = -1L;
        this.artistId = -1L;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ListBinding2 listBinding2 = (ListBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_songs, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(listBinding2, "inflate(inflater, container, false)");
        this.binding = listBinding2;
        // The layout's data binding reads from the view model, and the view lifecycle owner lets
        // it observe LiveData while the view exists.
        listBinding2.setViewModel(getViewModel());
        ListBinding2 listBinding22 = this.binding;
        if (listBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding22.setLifecycleOwner(getViewLifecycleOwner());
        // Receives a Boolean result, stores it in permissionGranted, and loads songs with the
        // fragment's context only when it is true; a denial only records false.
        final class PermissionResultCallback extends Lambda implements Function1 {
            public PermissionResultCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                boolean granted = (Boolean) o;
                SongsFragment fragment = SongsFragment.this;
                fragment.getViewModel().permissionGranted.setValue(granted);
                if (granted) {
                    DurationViewModel durationViewModel = SongsFragment.this.getViewModel();
                    // requireContext throws if the fragment is no longer attached when the result
                    // arrives.
                    Context requireContext = SongsFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    durationViewModel.loadSongs(requireContext);
                }
                return Unit.INSTANCE;
            }
        }
        // Assigned before the permission check below, which may call requestPermission.
        permissionResultCallback = new PermissionResultCallback();
        Context context = getContext();
        // With no context, neither the adapter nor the layout manager is set and the list shows
        // nothing.
        if (context != null) {
            // Song clicks call back into this fragment through SongClickHandler.
            this.songAdapter = new SongAdapter(new SongClickHandler(this));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            ListBinding2 listBinding23 = this.binding;
            if (listBinding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            listBinding23.list.setLayoutManager(linearLayoutManager);
            ListBinding2 listBinding24 = this.binding;
            if (listBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = listBinding24.list;
            SongAdapter songAdapter = this.songAdapter;
            if (songAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                throw null;
            }
            recyclerView.setAdapter(songAdapter);
        }
        // Each songList update is passed to SongsListObserver, tied to the view lifecycle so it
        // stops when the view is destroyed.
        getViewModel().songList.observe(getViewLifecycleOwner(), new LambdaObserver(20, new SongsListObserver(this)));
        Context context2 = getContext();
        if (context2 != null) {
            // Songs load at once if read permission is already held; otherwise the result arrives
            // later through permissionResultCallback. With no context, neither happens.
            if (PermissionsKt.isReadStoragePermissionGranted(context2)) {
                getViewModel().loadSongs(context2);
            } else {
                requestPermission();
            }
        }
        ListBinding2 listBinding25 = this.binding;
        if (listBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = listBinding25.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    public final DurationViewModel getViewModel() {
        return (DurationViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        RemoteController lifecycleController = null;
        // A host that does not implement RemoteController is ignored, and eventListener keeps its
        // current value, null on a first attach.
        if (context instanceof RemoteController) {
            lifecycleController = (RemoteController) context;
        }
        if (lifecycleController == null) {
            return;
        }
        this.eventListener = lifecycleController;
    }

    /**
     * Runs before onCreateView, so the ids are set before the view model is first used there.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = getArguments();
        // Missing arguments or a missing key both give -1.
        this.albumId = arguments != null ? arguments.getLong("album_id", -1L) : -1L;
        BaseBundle arguments2 = getArguments();
        this.artistId = arguments2 != null ? arguments2.getLong("artist_id", -1L) : -1L;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment keeps nothing from the activity.
        this.eventListener = null;
    }
}
