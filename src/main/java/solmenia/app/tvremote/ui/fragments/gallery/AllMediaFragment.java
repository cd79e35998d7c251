/*
 * Shows one media bucket as a three-column grid, picking photos or videos from the fragment
 * arguments, and asks for read-storage permission before loading. onCreate copies the is_photo and
 * bucket_id arguments into fields that the lazily built AllMediaViewModel passes to its factory,
 * so the view model must not be read before onCreate runs. onCreateView binds the layout to that
 * view model, builds the recycler view, observes mediaDevices, and then either fetches media at
 * once or requests permission. The permission result returns through permissionResultCallback,
 * which records it and fetches on grant.
 */
package solmenia.app.tvremote.ui.fragments.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapters.MediaDeviceAdapter;
import app.binding.AbstractListBinding;
import app.observers.LambdaObserver;
import app.swipe.GridSpacingDecoration;
import app.tvremote.viewmodels.AllMediaViewModel;
import app.tvremote.viewmodels.ViewModelFactory;



import fragments.BaseFragment;

import callbacks.MediaClickListener;
import callbacks.MediaListObserver;

import permissions.PermissionsKt;


import app.controllers.RemoteController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;

public final class AllMediaFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public static int companionMarker;
    public AbstractListBinding binding;
    public RemoteController listener;
    public MediaDeviceAdapter mediaAdapter;

    /**
     * Empty until onCreate copies bucket_id into it; safeBucketId keeps it non-null even when the
     * argument is missing.
     */
    public String bucketId = "";
    /**
     * The view model factory receives the negation of this flag, not the flag itself.
     */
    public boolean isPhoto;

    /**
     * Built on the first getValue, so the factory sees the bucketId and isPhoto set in onCreate;
     * reading it earlier would lock the view model to an empty bucket and a true flag.
     */
    public final Lazy viewModel;

    public AllMediaFragment() {
        viewModel = LazyKt.lazy(new MediaViewModelProvider());
    }

    /**
     * ViewModelProvider keeps one AllMediaViewModel per fragment, so every call returns the same
     * instance and the factory runs only when none is stored yet.
     */
    public final AllMediaViewModel getViewModel() {
        return (AllMediaViewModel) this.viewModel.getValue();
    }

    public final void onAttach(Context context) {
        RemoteController remoteController;

        Intrinsics.checkNotNullParameter(context, "context");

        super.onAttach(context);

        // A host that does not implement RemoteController leaves listener untouched, which is null
        // on a fresh fragment.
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

    public final void onCreate(Bundle bundle) {
        Bundle arguments;
        String bucketIdArg;

        super.onCreate(bundle);

        // Reading arguments
        arguments = getArguments();
        // A missing arguments bundle or a missing key both yield false.
        isPhoto = arguments != null ? arguments.getBoolean("is_photo") : false;
        // getString returns null for an absent key; safeBucketId turns that into an empty string.
        bucketIdArg = (arguments != null) ? arguments.getString("bucket_id") : null;
        bucketId = safeBucketId(bucketIdArg);
    }

    public final View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {

        Context contextOrNull;
        MediaClickListener clickHandler;

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // Binding
        binding = AbstractListBinding.inflate(layoutInflater, viewGroup, false);
        // setLifecycleOwner lets the binding follow the view model's LiveData for as long as the
        // view lives, not the whole fragment.
        binding.setItem(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Receives the permission result: the flag is stored in isPermissionGranted in both cases,
        // and media is fetched only when it is true. Returning Unit.INSTANCE satisfies Function1,
        // which expects an Object.
        final class VisibilityObserver extends Lambda implements Function1 {

            VisibilityObserver() {
                super(1);
            }

            /**
             * @return - Unit
             */
            public final Object invoke(Object obj) {
                boolean visible;
                Context requiredContext;
                visible = ((Boolean) obj).booleanValue();

                getViewModel().isPermissionGranted.setValue(Boolean.valueOf(visible));

                if (visible) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    requiredContext = requireContext();
                    Intrinsics.checkNotNullExpressionValue(requiredContext, "requireContext()");
                    getViewModel().fetchAllMedia(requiredContext);
                }
                return (Unit) Unit.INSTANCE;
            }
        }

        // Assigned before requestPermission can run below, so the result already has a handler.
        permissionResultCallback = new VisibilityObserver();

        // Prepare recycler view
        contextOrNull = getContext();
        // Without a context the grid is not built and mediaAdapter keeps its previous value; the
        // observer below is still registered.
        if (contextOrNull != null) {
            clickHandler = new MediaClickListener(this);
            mediaAdapter = new MediaDeviceAdapter(clickHandler);

            // Three columns; GridSpacingDecoration gets the same span count as its first argument.
            GridLayoutManager layoutManager = new GridLayoutManager(contextOrNull, 3);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, 8));
            binding.recyclerView.setAdapter(mediaAdapter);
        }
        // Tied to the view lifecycle owner so updates stop when the view is destroyed even if the
        // fragment survives.
        getViewModel().mediaDevices.observe(
                getViewLifecycleOwner(),
                new LambdaObserver(23, new MediaListObserver(this)));

        // Set data
        contextOrNull = getContext();
        if (contextOrNull != null) {
            // With permission already granted, media loads right away; otherwise loading waits for
            // the callback set above.
            if (PermissionsKt.isReadStoragePermissionGranted(contextOrNull)) {
                getViewModel().fetchAllMedia(contextOrNull);
            } else requestPermission();
        }

        return binding.getRoot();
    }

    public final void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold the activity after detaching.
        listener = null;
    }

    private final class MediaViewModelProvider extends Lambda implements Function0 {

        MediaViewModelProvider() {
            super(0);
        }

        /**
         * @return - AllMediaViewModel
         */
        public final Object invoke() {
            // The factory gets the bucket and the inverse of isPhoto, e.g. is_photo true gives
            // (bucketId, false).
            ViewModelFactory factory = new ViewModelFactory(bucketId, !isPhoto);
            ViewModelProvider provider = new ViewModelProvider(AllMediaFragment.this, factory);
            return provider.get(AllMediaViewModel.class);
        }
    }


    /**
     * Maps a null argument to an empty string so bucketId is never null.
     */
    private String safeBucketId(String bucketIdArg) {
        return bucketIdArg == null ? "" : bucketIdArg;
    }
}
