/*
 * Shows a keypad of nine number buttons backed by a TvColorViewModel whose updateColor is called
 * on view creation and on each DeviceEvent. The host activity is kept as a RemoteController
 * between onAttach and onDetach. The fragment is registered on the default EventBus only between
 * onStart and onStop, so DeviceEvents reach it only while it is started. The billing lifecycle's
 * upgraded LiveData is observed for the view's lifetime. On resume an interstitial may be
 * requested, gated by two flags that onResume then clears.
 */
package solmenia.app.tvremote.ui.fragments.casts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.billing.BillingClientLifecycle;
import solmenia.app.tvremote.helpers.AdManager;

import app.binding.KeypadBinding;
import casts.CastsMenuClickListener;
import casts.IptvClickListener;
import casts.UpgradeObserver;
import app.observers.LambdaObserver;
import remote.DeviceEvent;
import app.controllers.RemoteController;
import app.tvremote.viewmodels.TvColorViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CastsFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public static int companionMarker;

    /**
     * Null until onAttach finds a host that implements RemoteController, and set back to null in
     * onDetach, so users of this field must handle null.
     */
    public RemoteController remoteController;

    public final Lazy viewModel$delegate;

    public KeypadBinding binding;

    /**
     * Taken from the application in onCreateView; it is read there to observe the upgraded state.
     */
    public BillingClientLifecycle billingClientLifecycle;

    public CastsFragment() {
        super();
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
    }

    public final TvColorViewModel getViewModel() {
        return (TvColorViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        RemoteController controller;
        // A host that is not a RemoteController leaves the field as it was rather than clearing
        // it.
        if (context instanceof RemoteController) {
            controller = (RemoteController)context;
        } else {
            controller = null;
        }

        if (controller != null) {
            this.remoteController = controller;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        KeypadBinding binding = KeypadBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            binding.setViewModel(this.getViewModel());
            KeypadBinding binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                binding2.setLifecycleOwner(this.getViewLifecycleOwner());
                // Must be assigned before the upgraded observer below reads this field. A null
                // value from the application would end in UninitializedPropertyAccessException
                // there.
                this.billingClientLifecycle = RemoteApplication.Companion.getInstance().getBillingClientLifecycle();
                // Called before onStart registers for events, so the keypad is refreshed even if
                // no DeviceEvent arrives later.
                this.getViewModel().updateColor();
                KeypadBinding binding3 = binding2;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The index tells the shared CastsMenuClickListener which button it serves.
                    // numberButton6, 7, 8, 1, 2, 3, 4 and 9 take 0 to 7 in that order, and
                    // numberButton5 alone gets an IptvClickListener.
                    binding3.numberButton6.setOnClickListener(new CastsMenuClickListener(this, 0));
                    KeypadBinding binding4 = binding3;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding4.numberButton7.setOnClickListener(new CastsMenuClickListener(this, 1));
                        KeypadBinding binding5 = binding4;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            binding5.numberButton8.setOnClickListener(new CastsMenuClickListener(this, 2));
                            KeypadBinding binding6 = binding5;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                binding6.numberButton1.setOnClickListener(new CastsMenuClickListener(this, 3));
                                KeypadBinding binding7 = binding6;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    binding7.numberButton2.setOnClickListener(new CastsMenuClickListener(this, 4));
                                    KeypadBinding binding8 = binding7;
                                    if (binding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        binding8.numberButton3.setOnClickListener(new CastsMenuClickListener(this, 5));
                                        KeypadBinding binding9 = binding8;
                                        if (binding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        } else {
                                            binding9.numberButton4.setOnClickListener(new CastsMenuClickListener(this, 6));
                                            KeypadBinding binding10 = binding9;
                                            if (binding10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            } else {
                                                binding10.numberButton9.setOnClickListener(new CastsMenuClickListener(this, 7));
                                                KeypadBinding binding11 = binding10;
                                                if (binding11 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                } else {
                                                    binding11.numberButton5.setOnClickListener(new IptvClickListener());
                                                    BillingClientLifecycle billing = this.billingClientLifecycle;
                                                    if (billing == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                                                        throw null;
                                                    } else {
                                                        // Observing with the view lifecycle owner removes
                                                        // the observer when the view is destroyed. A
                                                        // recreated view therefore adds one fresh observer
                                                        // instead of stacking them on the fragment.
                                                        billing.getUpgraded().observe(this.getViewLifecycleOwner(), new LambdaObserver(21, new UpgradeObserver(this)));
                                                        KeypadBinding binding12 = binding11;
                                                        if (binding12 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        } else {
                                                            View root = binding12.getRoot();
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Drops the activity reference so the fragment holds no host after it is detached.
        this.remoteController = null;
    }

    /**
     * EventBus delivers on the main thread whatever thread posted the event, and only while the
     * fragment is registered between onStart and onStop.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEvent(DeviceEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.getViewModel().updateColor();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An ad is requested only when both flags are false. For example, if darkMode was true
        // when this resume started, no ad is requested; the flag is then reset below, so the next
        // resume can show one unless something sets it again.
        if (!this.getViewModel().darkMode) {
            boolean inBackground = RemoteApplication.Companion.getInstance().inBackground;
            if (!inBackground) {
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    FragmentActivity requireActivity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // Passes false as the second argument and no close listener, so nothing runs
                    // here when the ad is dismissed.
                    adManager.showInterstitial(requireActivity, false, (AdManager.AdCloseListener)null);
                }
            }
        }

        // Both flags are cleared on every resume, whether or not an ad was requested, so each one
        // blocks the ad for a single resume only.
        this.getViewModel().darkMode = false;
        RemoteApplication.Companion.getInstance().inBackground = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop. That keeps the fragment from being
        // registered twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Supplies the lazy view model through a ViewModelProvider owned by this fragment with
     * NewInstanceFactory. It builds TvColorViewModel once and returns the same instance on later
     * calls.
     */
    private final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (TvColorViewModel) new ViewModelProvider(CastsFragment.this,
                    new ViewModelProvider.NewInstanceFactory()).get(TvColorViewModel.class);
        }
    }

}
