/*
 * Settings screen fragment. It inflates the settings layout through data binding and gives it a
 * SettingsViewModel2 that is created lazily on first access. It attaches a click listener to each
 * control and observes the billing client's upgraded state. The host is kept as remoteController
 * only while attached, and only if it implements RemoteController. The binding and the observer
 * follow the view lifecycle, so they stop when the view is destroyed even if the fragment lives
 * on.
 */
package solmenia.app.tvremote.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;

import app.binding.SettingsBaseBinding;
import app.controllers.RemoteController;
import app.settings.listeners.SettingsClickListener;
import app.settings.listeners.UpgradedObserver;
import app.tvremote.googlephotos.CallbackAdapter;
import app.tvremote.viewmodels.SettingsViewModel2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Settings tab: vibration switch, find remote, upgrade, restore, share, contact and rate.
 */
public final class SettingsFragment extends Fragment {
    public static int classInitTrigger;
    public static int requestCode;

    /**
     * Resolved on the first getViewModel call through ViewModelProvider, so every later call
     * returns the same SettingsViewModel2. The provider needs the fragment's ViewModelStore, so
     * that first call must come after the fragment is attached.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    public SettingsBaseBinding binding;
    public RemoteController remoteController;

    public final SettingsViewModel2 getViewModel() {
        return (SettingsViewModel2) viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement RemoteController leaves the field null, so code using it
        // must expect null.
        if (context instanceof RemoteController) {
            remoteController = (RemoteController) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        remoteController = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SettingsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings,
                container, false, null);
        binding.setViewModel(getViewModel());
        // Lets LiveData read by layout expressions update the views, bound to the view's lifetime
        // rather than the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Each control gets its own SettingsClickListener, which holds this fragment and a
        // distinct integer.
        binding.checkBox.setOnClickListener(new SettingsClickListener(this, 0));
        binding.findRemoteButton.setOnClickListener(new SettingsClickListener(this, 1));
        binding.upgradeButton.setOnClickListener(new SettingsClickListener(this, 2));
        binding.restoreButton.setOnClickListener(new SettingsClickListener(this, 3));
        binding.shareButton.setOnClickListener(new SettingsClickListener(this, 4));
        binding.contactButton.setOnClickListener(new SettingsClickListener(this, 5));
        binding.rateButton.setOnClickListener(new SettingsClickListener(this, 6));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second observer.
        RemoteApplication.Companion.getInstance().getBillingClientLifecycle().getUpgraded()
                .observe(getViewLifecycleOwner(), new CallbackAdapter(3, new UpgradedObserver(this)));
        return binding.getRoot();
    }

    final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new ViewModelProvider(SettingsFragment.this, new ViewModelProvider.NewInstanceFactory())
                    .get(SettingsViewModel2.class);
        }
    }
}
