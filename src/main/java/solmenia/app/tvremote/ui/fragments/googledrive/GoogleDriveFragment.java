/*
 * Shows a navigable list of items held by a GoogleDriveViewModel. The constructor registers two
 * activity-result launchers and defers creating the view model. onCreateView inflates the layout,
 * builds a progress HUD and a linear list, connects five LiveData streams to observers, passes
 * both launchers to the view model's start and logs an analytics event. onAttach and onDetach keep
 * the hosting RemoteController only while attached, and goBack uses it to update the title after
 * stepping up one folder. onViewCreated adds an options menu that offers sign-out only while
 * signedIn is true.
 */
package solmenia.app.tvremote.ui.fragments.googledrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AlertDialogHelper;

import app.adapters.GoogleDriveAdapter;
import app.adapters.MultiActionClickListener;

import app.controllers.RemoteController;

import app.binding.SignInListBinding;

import googledrive.callbacks.FileClickAction;
import googledrive.callbacks.FileListObserver;
import googledrive.callbacks.OptionsMenuObserver;
import googledrive.callbacks.ProgressPercentObserver;
import googledrive.callbacks.ProgressVisibilityObserver;
import googledrive.callbacks.SignInResultCallback;
import googledrive.callbacks.SignOutAction;
import googledrive.callbacks.TitleObserver;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.DialogCancelListener;

import app.observers.LambdaObserver;

import text.StringSlicer;

import app.tvremote.viewmodels.GoogleDriveViewModel;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class GoogleDriveFragment extends Fragment {
    public static final int initialIndex = 0;
    public static int companionMarker;
    /**
     * Created in onCreateView only when getContext returns a context, with a FileClickAction built
     * from this fragment.
     */
    public GoogleDriveAdapter adapter;
    public SignInListBinding binding;
    /**
     * Built in onCreateView with a maximum of 100; the progress LiveData is observed by a
     * ProgressPercentObserver that is given this fragment.
     */
    public KProgressHUD progressHUD;
    /**
     * Set in onAttach only when the attaching context implements RemoteController, and cleared in
     * onDetach. It is therefore null while detached or under any other activity, which is why
     * goBack checks it before use.
     */
    public RemoteController host;
    /**
     * Holds a kotlin Lazy, so the view model is fetched on the first getViewModel call rather than
     * at construction. A fragment's ViewModelStore cannot be read before the fragment is attached.
     */
    public final Lazy viewModel;
    /**
     * Both launchers are used only in onCreateView, where they are handed to the view model's
     * start.
     */
    public final ActivityResultLauncher<Intent> signInLauncher;
    public final ActivityResultLauncher<Intent> pickerLauncher;

    public GoogleDriveFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // NewInstanceFactory builds the model through its no-argument constructor. The
                // provider returns the same instance to this fragment across configuration
                // changes, so pathIds and pathNames survive a rotation.
                return (GoogleDriveViewModel) new ViewModelProvider(GoogleDriveFragment.this, new ViewModelProvider.NewInstanceFactory()).get(GoogleDriveViewModel.class);
            }
        }
        this.viewModel = LazyKt.lazy(new ViewModelInitializer());
        // Registering in the constructor meets the androidx rule that result callbacks be
        // registered before the fragment reaches CREATED; registering later throws
        // IllegalStateException.
        ActivityResultLauncher signIn = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(signIn, "registerForActivityResul\u2026        }\n        }\n    }");
        this.signInLauncher = signIn;
        // Uses the same contract as the sign-in launcher; the two SignInResultCallback instances
        // differ only in the integer passed with the fragment.
        ActivityResultLauncher picker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(picker, "registerForActivityResul\u2026Launcher)\n        }\n    }");
        this.pickerLauncher = picker;
    }

    public final GoogleDriveViewModel getViewModel() {
        // The first call runs ViewModelInitializer, and later calls return the cached instance.
        return (GoogleDriveViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        SignInListBinding signInListBinding = (SignInListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_google_drive, container, false, null);
        Intrinsics.checkNotNullExpressionValue(signInListBinding, "inflate(inflater, container, false)");
        this.binding = signInListBinding;
        // Setting the view model and then the view lifecycle owner lets layout expressions read
        // its LiveData and stop updating once the view is destroyed.
        signInListBinding.setViewModel(this.getViewModel());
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
                ((SignInListBinding) dataBinding).signInButton.setSize(1);
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so the HUD is built only for an attached fragment.
                Context context = this.requireContext();
                KProgressHUD progressDialog = KProgressHUD.create(context);
                progressDialog.setStyle(KProgressHUD.Style.PIE_DETERMINATE);
                String message = this.getString(R.string.please_wait);
                progressDialog.setLabel(message);
                // Progress shown by this HUD is measured against 100; for example, a progress of
                // 40 fills 40 percent of the pie.
                progressDialog.setMaxProgress(100);
                DialogCancelListener cancelListener = new DialogCancelListener(this, 1);
                // Passing a listener makes the HUD cancellable, and the DialogCancelListener built
                // from this fragment is told when that happens.
                progressDialog.setCancellable(cancelListener);
                this.progressHUD = progressDialog;
                context = this.getContext();
                // When this is null, the list gets neither a layout manager nor an adapter, and
                // the adapter field stays unset.
                if (context != null) {
                    // set up rv
                    this.adapter = new GoogleDriveAdapter(new FileClickAction(this));
                    // A LinearLayoutManager made this way is vertical, with one item per row.
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    dataBinding = this.binding;
                    if (dataBinding != null) {
                        ((SignInListBinding) dataBinding).recyclerView.setLayoutManager(manager);
                        dataBinding = this.binding;
                        if (dataBinding != null) {
                            RecyclerView recyclerView = ((SignInListBinding) dataBinding).recyclerView;
                            GoogleDriveAdapter adapter = this.adapter;
                            if (adapter != null) {
                                recyclerView.setAdapter(adapter);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("googleDriveAdapter");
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

                // set up
                dataBinding = this.binding;
                if (dataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((SignInListBinding) dataBinding).signInButton.setOnClickListener(new MultiActionClickListener(this, 5));
                    // Each of the five streams below is observed with the view lifecycle owner.
                    // The observers are removed when the view is destroyed, so a recreated view
                    // registers a fresh set without duplicates.
                    LiveData data = this.getViewModel().items;
                    LifecycleOwner uLifecycleOwner = this.getViewLifecycleOwner();
                    FileListObserver observer = new FileListObserver(this);
                    LambdaObserver wrapper = new LambdaObserver(24, observer);
                    data.observe(uLifecycleOwner, wrapper);
                    data = this.getViewModel().isConnected;
                    uLifecycleOwner = this.getViewLifecycleOwner();
                    TitleObserver titleObserver = new TitleObserver(this);
                    wrapper = new LambdaObserver(25, titleObserver);
                    data.observe(uLifecycleOwner, wrapper);
                    data = this.getViewModel().signedIn;
                    uLifecycleOwner = this.getViewLifecycleOwner();
                    OptionsMenuObserver menuObserver = new OptionsMenuObserver(this);
                    wrapper = new LambdaObserver(26, menuObserver);
                    data.observe(uLifecycleOwner, wrapper);
                    data = this.getViewModel().isRefreshing;
                    uLifecycleOwner = this.getViewLifecycleOwner();
                    ProgressVisibilityObserver visibilityObserver = new ProgressVisibilityObserver(this);
                    wrapper = new LambdaObserver(27, visibilityObserver);
                    data.observe(uLifecycleOwner, wrapper);
                    data = this.getViewModel().progress;
                    uLifecycleOwner = this.getViewLifecycleOwner();
                    ProgressPercentObserver percentObserver = new ProgressPercentObserver(this);
                    wrapper = new LambdaObserver(28, percentObserver);
                    data.observe(uLifecycleOwner, wrapper);
                    // The picker launcher is passed before the sign-in launcher, which is the
                    // reverse of the order in which they were registered.
                    GoogleDriveViewModel model = this.getViewModel();
                    FragmentActivity activity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    model.start(activity, this.pickerLauncher, this.signInLauncher);
                    // The event name comes from StringSlicer.slice over the literal. An event with
                    // an empty Bundle is logged each time the view is created.
                    String event = StringSlicer.slice(40, 29, "zz_open_google_drive_fragment", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    Bundle params = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    FirebaseAnalytics firebase = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    // When the application's firebaseAnalytics is null, onCreateView throws
                    // instead of returning a view, so analytics must be set up before this screen
                    // opens.
                    if (firebase != null) {
                        firebase.logEvent(event, params);
                        dataBinding = this.binding;
                        if (dataBinding != null) {
                            // The binding's root view becomes the fragment's view.
                            View rootView = ((SignInListBinding) dataBinding).mRoot;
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
        // Dropping the reference means the fragment no longer holds the activity after it is
        // detached.
        this.host = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        MenuHost activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Tying the provider to the view lifecycle at RESUMED means its entries are present only
        // while the view is resumed. They are removed when the view pauses or is destroyed.
        activity.addMenuProvider(new MenuProvider() {
            @Override
            public final boolean onMenuItemSelected(MenuItem menuItem) {
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                boolean result2 = false;
                // The logout item reports handled even when no dialog appears. Any other item
                // returns false, so other menu providers can still handle it.
                if (menuItem.getItemId() == R.id.menu_logout) {

                    final GoogleDriveFragment fragment = GoogleDriveFragment.this;
                    int index = GoogleDriveFragment.initialIndex;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Without a stored email, nothing is shown. Otherwise the email is the
                        // dialog's first text, and SignOutAction receives both the fragment and
                        // the context.
                        String email = fragment.getViewModel().accountEmail.getValue();
                        if (email != null) {
                            String signOutString = fragment.getString(R.string.would_sign_out);
                            String signOutButtonText = fragment.getString(R.string.sign_out);
                            Intrinsics.checkNotNullExpressionValue(signOutButtonText, "getString(R.string.sign_out)");
                            AlertDialogHelper.showDialog(context, email, signOutString, signOutButtonText, new SignOutAction(fragment, context), 16);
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
                GoogleDriveFragment fragment = GoogleDriveFragment.this;
                int index = GoogleDriveFragment.initialIndex;
                Object signedIn = fragment.getViewModel().signedIn.getValue();
                // Throws when signedIn has no value yet, so the view model must give it a value
                // before the menu is first created.
                Intrinsics.checkNotNull(signedIn);
                // The logout menu is inflated only for a signed-in account.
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

    /**
     * Returns true after moving up one folder, and false when pathIds holds one entry or none; in
     * that case nothing in the view model changes.
     */
    public final boolean goBack() {
        GoogleDriveViewModel model = this.getViewModel();
        boolean result;
        // Example: pathIds [root, A, B] becomes [root, A] and A is fetched, while [root] alone is
        // left as it is. Because the size was at least 2, lastOrNull always finds an id after the
        // removal.
        if (model.pathIds.size() > 1) {
            // Clearing items and resetting isEmpty before the fetch stops the old folder's entries
            // and any empty state from showing while the parent loads.
            model.items.setValue(new ArrayList<>());
            model.isEmpty.setValue(Boolean.FALSE);
            ArrayList<String> folderIds = model.pathIds;
            folderIds.remove(folderIds.size() - 1);
            ArrayList<String> folderNames = model.pathNames;
            // Removing one entry from each list keeps ids and names the same length, as long as
            // they matched before.
            folderNames.remove(folderNames.size() - 1);
            model.fetchItems(CollectionsKt.lastOrNull(model.pathIds));
            result = true;
        } else {
            result = false;
        }

        if (result) {
            // The title is refreshed only while a host is attached, and getCurrentTitle is read
            // after both path lists have been shortened.
            RemoteController remoteController = this.host;
            if (remoteController != null) {
                remoteController.setTitle(this.getViewModel().getCurrentTitle());
            }
            return true;
        }

        return false;
    }
}
