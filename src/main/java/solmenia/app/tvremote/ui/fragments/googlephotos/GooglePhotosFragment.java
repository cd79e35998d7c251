/*
 * Shows a three-column grid of photos held by a PhotosViewModel, loading more as the grid scrolls.
 * The constructor registers two activity-result launchers and defers creating the view model.
 * onCreateView inflates the layout, builds the grid with spacing, a span lookup and an endless
 * scroll listener, then observes photos and signedIn with the view lifecycle. It passes both
 * launchers to startSignIn and logs an analytics event. onAttach and onDetach keep the hosting
 * RemoteController only while attached, and onViewCreated adds a sign-out menu shown only while
 * signedIn is true.
 */
package solmenia.app.tvremote.ui.fragments.googlephotos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AlertDialogHelper;

import app.adapters.GooglePhotoAdapter;
import app.adapters.MultiActionClickListener;

import app.controllers.RemoteController;

import app.binding.SignInPanelBinding;

import app.swipe.GridSpacingDecoration;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.observers.LambdaObserver;

import app.tvremote.googlephotos.ActivityResultHandler;
import app.tvremote.googlephotos.CallbackAdapter;
import app.tvremote.googlephotos.OptionsMenuInvalidator;
import app.tvremote.googlephotos.PhotoListUpdater;
import app.tvremote.googlephotos.PhotoLoadMoreListener;
import app.tvremote.googlephotos.PhotoSelectedHandler;
import app.tvremote.googlephotos.PhotoSpanSizeLookup;
import app.tvremote.googlephotos.SignInCheckAction;

import listeners.EndlessScrollListener;

import text.StringSlicer;

import app.tvremote.viewmodels.PhotosViewModel;
import kotlin.LazyKt;

public final class GooglePhotosFragment extends Fragment {
    public static final int initialIndex = 0;
    public static int requestCode;
    public static int companionMarker;
    /**
     * Created in onCreateView only when getContext returns a context, with a PhotoSelectedHandler
     * built from this fragment.
     */
    public GooglePhotoAdapter adapter;
    public SignInPanelBinding binding;
    /**
     * Set in onAttach only when the attaching context implements RemoteController, and cleared in
     * onDetach, so it is null while detached.
     */
    public RemoteController host;
    /**
     * Holds a kotlin Lazy, so the view model is fetched on the first getViewModel call. A
     * fragment's ViewModelStore cannot be read before the fragment is attached.
     */
    public final Lazy viewModel;
    /**
     * Keeps the scroll listener attached to the grid, whose loadMoreListener is a
     * PhotoLoadMoreListener built from this fragment.
     */
    public EndlessScrollListener scrollListener;
    /**
     * Both launchers are used only in onCreateView, where they are passed to startSignIn.
     */
    public final ActivityResultLauncher<Intent> signInLauncher;
    public final ActivityResultLauncher<Intent> pickerLauncher;

    public GooglePhotosFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // NewInstanceFactory builds the model through its no-argument constructor. The
                // same instance is returned to this fragment across configuration changes.
                return (PhotosViewModel) new ViewModelProvider(GooglePhotosFragment.this, new ViewModelProvider.NewInstanceFactory()).get(PhotosViewModel.class);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        // Registration must happen before the fragment reaches CREATED; the constructor satisfies
        // that, while a later call would throw IllegalStateException.
        ActivityResultLauncher signIn = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
        Intrinsics.checkNotNullExpressionValue(signIn, "registerForActivityResul\u2026        }\n        }\n    }");
        this.signInLauncher = signIn;
        // The two ActivityResultHandler instances differ only in the integer passed with the
        // fragment.
        ActivityResultLauncher picker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));
        Intrinsics.checkNotNullExpressionValue(picker, "registerForActivityResul\u2026Launcher)\n        }\n    }");
        this.pickerLauncher = picker;
    }

    public final PhotosViewModel getViewModel() {
        // The first call creates or fetches the view model, and later calls return the cached
        // instance.
        return (PhotosViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        SignInPanelBinding signInPanelBinding = (SignInPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_google_photos, container, false, null);
        Intrinsics.checkNotNullExpressionValue(signInPanelBinding, "inflate(inflater, container, false)");
        this.binding = signInPanelBinding;
        // With the view model and the view lifecycle owner set, layout expressions can read
        // LiveData and stop updating after the view is destroyed.
        signInPanelBinding.setViewModel(this.getViewModel());
        ViewDataBinding dataBinding = this.binding;
        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            dataBinding.setLifecycleOwner(this.getViewLifecycleOwner());
            dataBinding = this.binding;
            if (dataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                ((SignInPanelBinding) dataBinding).signInButton.setSize(1);
                // When this is null, the whole grid setup is skipped, leaving the list without a
                // layout manager, decoration, adapter or scroll listener.
                Context context = this.getContext();
                if (context != null) {
                    adapter = new GooglePhotoAdapter(new PhotoSelectedHandler(this));
                    // The grid has three columns, and the same 3 is passed to
                    // GridSpacingDecoration below.
                    final GridLayoutManager manager = new GridLayoutManager(context, 3);
                    dataBinding = this.binding;
                    if (dataBinding != null) {
                        ((SignInPanelBinding) dataBinding).recyclerView.setLayoutManager(manager);
                        dataBinding = this.binding;
                        if (dataBinding != null) {
                            ((SignInPanelBinding) dataBinding).recyclerView.addItemDecoration(new GridSpacingDecoration(3, 8));
                            dataBinding = this.binding;
                            if (dataBinding != null) {
                                RecyclerView recyclerView = ((SignInPanelBinding) dataBinding).recyclerView;
                                GooglePhotoAdapter adapter = this.adapter;
                                if (adapter != null) {
                                    recyclerView.setAdapter(adapter);
                                    dataBinding = this.binding;
                                    if (dataBinding != null) {
                                        ((SignInPanelBinding) dataBinding).recyclerView.setHasFixedSize(true);
                                        // Installed before the first layout, so each item's span
                                        // comes from PhotoSpanSizeLookup instead of the default of
                                        // one column per item.
                                        manager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));
                                        EndlessScrollListener listener = new EndlessScrollListener(manager);
                                        this.scrollListener = listener;
                                        // loadMoreListener is assigned before the listener is
                                        // attached to the list, so it is complete when scroll
                                        // callbacks start to arrive.
                                        listener.loadMoreListener = new PhotoLoadMoreListener(this);
                                        dataBinding = this.binding;
                                        if (dataBinding != null) {
                                            ((SignInPanelBinding) dataBinding).recyclerView.addOnScrollListener(listener);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("googlePhotosAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                // setup
                SignInPanelBinding signInPanel = this.binding;
                if (signInPanel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    signInPanel.signInButton.setOnClickListener(new MultiActionClickListener(this, 6));
                    // Both streams are observed with the view lifecycle owner, so the observers
                    // are removed when the view is destroyed and do not pile up when the view is
                    // recreated.
                    LiveData data = this.getViewModel().photos;
                    LifecycleOwner uLifecycleOwner = this.getViewLifecycleOwner();
                    PhotoListUpdater observer = new PhotoListUpdater(this);
                    LambdaObserver wrapper = new LambdaObserver(29, observer);
                    data.observe(uLifecycleOwner, wrapper);
                    data = this.getViewModel().signedIn;
                    uLifecycleOwner = this.getViewLifecycleOwner();
                    OptionsMenuInvalidator menuObserver = new OptionsMenuInvalidator(this);
                    // signedIn is wrapped in a CallbackAdapter, while photos uses a
                    // LambdaObserver; each wraps a callback built from this fragment.
                    CallbackAdapter menuCallback = new CallbackAdapter(0, menuObserver);
                    data.observe(uLifecycleOwner, menuCallback);
                    PhotosViewModel model = this.getViewModel();
                    FragmentActivity activity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The picker launcher goes before the sign-in launcher, which is the reverse
                    // of the order in which they were registered.
                    model.startSignIn(activity, this.pickerLauncher, this.signInLauncher);
                    // The event name comes from StringSlicer.slice over the literal, and it is
                    // logged with an empty Bundle on every view creation.
                    String event = StringSlicer.slice(40, 30, "zz_open_google_photos_fragment", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle params = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebase = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    // When the application's firebaseAnalytics is null, onCreateView throws rather
                    // than returning the root view.
                    if (firebase != null) {
                        firebase.logEvent(event, params);
                        SignInPanelBinding binding = this.binding;
                        if (binding != null) {
                            View rootView = binding.mRoot;
                            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                            return rootView;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        RemoteController remoteController;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Any other context leaves host unchanged, which after onDetach means null.
        if (context instanceof RemoteController) {
            remoteController = (RemoteController) context;
        } else {
            remoteController = null;
        }

        if (remoteController == null) {
            return;
        } else {
            this.host = remoteController;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing host means the fragment holds no activity reference after it is detached.
        this.host = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MenuHost activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Tied to the view lifecycle at RESUMED, the menu entries exist only while the view is
        // resumed. They are removed when it pauses or is destroyed.
        activity.addMenuProvider(new MenuProvider() {
            @Override
            public final boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean result2 = false;
                // Only the logout item is claimed here, and any other item returns false for other
                // providers to handle.
                if (menuItem.getItemId() == R.id.menu_logout) {
                    final GooglePhotosFragment fragment = GooglePhotosFragment.this;
                    int index = GooglePhotosFragment.initialIndex;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The dialog appears only when accountEmail holds a value, and it passes
                        // that value to the dialog. The logout item counts as handled either way.
                        String accountEmail = fragment.getViewModel().accountEmail.getValue();
                        if (accountEmail != null) {
                            String signOutString = fragment.getString(R.string.would_sign_out);
                            String signOutButtonText = fragment.getString(R.string.sign_out);
                            Intrinsics.checkNotNullExpressionValue(signOutButtonText, "getString(R.string.sign_out)");
                            AlertDialogHelper.showDialog(context, accountEmail, signOutString, signOutButtonText, new SignInCheckAction(fragment, context), 16);
                        }
                    }

                    result2 = true;
                }

                return result2;
            }

            @Override
            public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                GooglePhotosFragment fragment = GooglePhotosFragment.this;
                int index = GooglePhotosFragment.initialIndex;
                // Throws when signedIn has no value yet, so the view model must set it before the
                // menu is first created.
                Object signedIn = fragment.getViewModel().signedIn.getValue();
                Intrinsics.checkNotNull(signedIn);
                // The logout menu appears only for a signed-in account.
                if ((Boolean) signedIn) {
                    menuInflater.inflate(R.menu.menu_google, menu);
                }
            }

            @Override
            public final void onMenuClosed(Menu menu) {
            }

            @Override
            public final void onPrepareMenu(Menu menu) {
            }
        }, this.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
