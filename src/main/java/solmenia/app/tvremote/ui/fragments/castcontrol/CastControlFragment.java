/*
 * Shows cast media controls for the device held by CastManager and keeps a MediaPlayerViewModel in
 * step with it. onCreateView inflates the binding and hands it the view model. It wires three
 * buttons and two seek bars to listeners built with this fragment. It then seeds the view model
 * with the current volume, duration and play state, and subscribes it to volume and play-state
 * changes. The two subscriptions live in fields and are cancelled in onDestroyView, while the view
 * model's polling, started in onCreateView, is stopped only in onDestroy. Each view creation also
 * asks AdManager for an interstitial whose callbacks act only while the host activity is alive.
 */
package solmenia.app.tvremote.ui.fragments.castcontrol;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceSubscription;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.ui.activities.MainActivity;

import app.binding.BaseMediaBinding;
import app.cast.CastManager;
import controls.CastControlClickListener;
import controls.PlaybackSeekListener;
import controls.VolumeSeekListener;
import text.StringSlicer;
import app.tvremote.viewmodels.MediaPlayerViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CastControlFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Built on the first getViewModel call through ViewModelInitializer; later calls return the
     * same MediaPlayerViewModel held by this fragment's ViewModelStore.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());

    public BaseMediaBinding binding;

    /**
     * Handles returned by the Connect SDK subscribe calls. Each stays null when no device or
     * capability was available at view creation, and is reset to null after unsubscribing in
     * onDestroyView.
     */
    private ServiceSubscription<?> volumeSubscription;

    private ServiceSubscription<?> playStateSubscription;

    public final MediaPlayerViewModel getViewModel() {
        return (MediaPlayerViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        BaseMediaBinding binding = BaseMediaBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            binding.setViewModel(this.getViewModel());
            BaseMediaBinding binding3 = binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // Binding LiveData to the view lifecycle rather than the fragment's stops UI
                // updates once the view is destroyed, even while the fragment instance lives on.
                binding3.setLifecycleOwner(this.getViewLifecycleOwner());
                BaseMediaBinding binding4 = binding3;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The second argument tells the shared CastControlClickListener which button
                    // it serves: 0 for button1, 1 for button2 and 2 for button3.
                    binding4.button1.setOnClickListener(new CastControlClickListener(this, 0));
                    BaseMediaBinding binding5 = binding4;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding5.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
                        BaseMediaBinding binding6 = binding5;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            binding6.playbackSeekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
                            BaseMediaBinding binding7 = binding6;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                binding7.button2.setOnClickListener(new CastControlClickListener(this, 1));
                                BaseMediaBinding binding8 = binding7;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    binding8.button3.setOnClickListener(new CastControlClickListener(this, 2));
                                    MediaPlayerViewModel viewModel = this.getViewModel();
                                    viewModel.getClass();
                                    // If CastManager already holds a value, it goes straight into
                                    // viewModel.volume with no device call. Otherwise the volume
                                    // is requested from the connected device, but only if one is
                                    // connected and offers VolumeControl; with neither, volume is
                                    // left untouched.
                                    Integer sessionId = CastManager.pendingValue;
                                    if (sessionId == null) {
                                        ConnectableDevice connectableDevice = CastManager.connectedDevice;
                                        VolumeControl capability = connectableDevice != null ? (VolumeControl)connectableDevice.getCapability(VolumeControl.class) : null;
                                        if (capability != null) {
                                            capability.getVolume(viewModel.volumeListener);
                                        }
                                    } else {
                                        viewModel.volume.setValue(sessionId);
                                    }

                                    // The subscription is separate from the one-shot read above:
                                    // the read covers the value now, and the subscription pushes
                                    // later changes into the same volumeListener.
                                    ConnectableDevice connectableDevice2 = CastManager.connectedDevice;
                                    VolumeControl capability = connectableDevice2 != null ? (VolumeControl)connectableDevice2.getCapability(VolumeControl.class) : null;
                                    if (capability != null) {
                                        this.volumeSubscription = capability.subscribeVolume(viewModel.volumeListener);
                                    }

                                    // Duration and play state are each read once here through the
                                    // view model's listeners; with no MediaControl all three steps
                                    // are skipped.
                                    MediaControl mediaControl = CastManager.mediaControl;
                                    if (mediaControl != null) {
                                        mediaControl.getDuration(viewModel.durationListener);
                                    }

                                    MediaControl mediaControl2 = CastManager.mediaControl;
                                    if (mediaControl2 != null) {
                                        mediaControl2.getPlayState(viewModel.playStateListener);
                                    }

                                    // Only play state also gets a subscription, and seeking is set
                                    // to true only on this branch, when a MediaControl exists.
                                    MediaControl mediaControl3 = CastManager.mediaControl;
                                    if (mediaControl3 != null) {
                                        this.playStateSubscription = mediaControl3.subscribePlayState(viewModel.playStateListener);
                                        viewModel.seeking = true;
                                    }

                                    // Called on every view creation, while the matching
                                    // stopPolling is in onDestroy rather than onDestroyView.
                                    viewModel.startPolling();
                                    AdManager adManager = AdManager.instance;
                                    if (adManager != null) {
                                        FragmentActivity requireActivity = this.requireActivity();
                                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                                        // Passes true as the second argument, unlike the false
                                        // used in CastsFragment.onResume. The callbacks run later,
                                        // so each one rechecks that the fragment still has an
                                        // activity that is not finishing.
                                        adManager.showInterstitial(requireActivity, true, new AdManager.AdCloseListener() {
                                            @Override
                                            public final void showIapFallback() {
                                                if (CastControlFragment.this.getActivity() != null) {
                                                    Activity activity = CastControlFragment.this.getActivity();
                                                    Intrinsics.checkNotNull(activity);
                                                    if (!activity.isFinishing()) {
                                                        // The analytics event name is derived by
                                                        // StringSlicer.slice from these arguments rather
                                                        // than written as a literal.
                                                        String eventName = StringSlicer.slice(40, 23, "zz_show_upgrade_instead", 0,
                                                                "this as java.lang.String…ing(startIndex, endIndex)");
                                                        Bundle params = new Bundle();
                                                        RemoteApplication instance = RemoteApplication.instance;
                                                        RemoteApplication application = RemoteApplication.Companion.getInstance();
                                                        // A null firebaseAnalytics ends in
                                                        // UninitializedPropertyAccessException. That means
                                                        // onUpgradeRequested and markShown below run only
                                                        // after the event has been logged.
                                                        FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
                                                        if (firebaseAnalytics != null) {
                                                            firebaseAnalytics.logEvent(eventName, params);
                                                            FragmentActivity hostActivity = CastControlFragment.this.requireActivity();
                                                            // Only a MainActivity host receives
                                                            // onUpgradeRequested; any other host skips that
                                                            // call, while markShown below still runs.
                                                            MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity)hostActivity : null;
                                                            if (mainActivity != null) {
                                                                mainActivity.onUpgradeRequested();
                                                            }

                                                            AdManager currentAdManager = AdManager.instance;
                                                            if (currentAdManager != null) {
                                                                currentAdManager.markShown();
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public final void onAdClosed() {
                                                if (CastControlFragment.this.getActivity() != null) {
                                                    Activity activity = CastControlFragment.this.getActivity();
                                                    Intrinsics.checkNotNull(activity);
                                                    // The ad may close after the user has left, so the
                                                    // review prompt is shown only while the activity is
                                                    // attached and not finishing.
                                                    if (!activity.isFinishing()) {
                                                        FragmentActivity hostActivity = CastControlFragment.this.requireActivity();
                                                        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
                                                        common.ReviewPrompt.show(hostActivity, null);
                                                    }
                                                }

                                            }
                                        });
                                    }

                                    // The returned root is what the fragment manager attaches, and
                                    // its views are the ones whose listeners were set above.
                                    BaseMediaBinding binding9 = binding8;
                                    if (binding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    } else {
                                        View root = binding9.getRoot();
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

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Polling is tied to the fragment's own life rather than its view's. It therefore keeps
        // running between onDestroyView and onDestroy, for example while the fragment sits on the
        // back stack without a view.
        this.getViewModel().stopPolling();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each subscription is cancelled once and then set to null, so a later onDestroyView with
        // no new subscription does nothing.
        if (this.volumeSubscription != null) {
            this.volumeSubscription.unsubscribe();
            this.volumeSubscription = null;
        }
        if (this.playStateSubscription != null) {
            this.playStateSubscription.unsubscribe();
            this.playStateSubscription = null;
        }
    }

    /**
     * Supplies the lazy view model through a ViewModelProvider owned by this fragment with
     * NewInstanceFactory. That factory builds MediaPlayerViewModel through its no-argument
     * constructor the first time, and the stored instance is returned afterwards.
     */
    private final class ViewModelInitializer extends Lambda implements Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (MediaPlayerViewModel) new ViewModelProvider(CastControlFragment.this,
                    new ViewModelProvider.NewInstanceFactory()).get(MediaPlayerViewModel.class);
        }
    }

    /**
     * Maps each PlayStateStatus ordinal to a switch case number: Playing to 1 and Paused to 2. Any
     * other status stays 0. A NoSuchFieldError, thrown when a constant is missing from the enum at
     * run time, leaves that slot at 0 instead of failing class initialization.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus;

        static {
            int[] mapping = new int[MediaControl.PlayStateStatus.values().length];
            try {
                mapping[MediaControl.PlayStateStatus.Playing.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[MediaControl.PlayStateStatus.Paused.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus = mapping;
        }
    }

}
