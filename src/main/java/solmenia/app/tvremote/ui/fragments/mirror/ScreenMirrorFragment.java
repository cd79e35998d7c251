/*
 * Shows the screen-mirroring setup screen, lets the user pick a casting mode, and drives the
 * start/stop controls from the mirroring service's last report. onCreateView binds the layout,
 * attaches the theme view model and click listeners, connects the shared socket and logs an
 * analytics event. onViewCreated then corrects the static CastManager.state, unless a session is
 * streaming, and calls refreshView. refreshView calls updateSteps and then updateControls, and all
 * three read CastManager.state, so every change to that field must be followed by refreshView.
 * sendRedirectCode sends this device's local HTTP address over the same socket, and openInBrowser
 * opens a URL in a browser tab. binding must have been set by onCreateView before any refresh or
 * update method runs.
 */
package solmenia.app.tvremote.ui.fragments.mirror;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.socket.client.Socket;

import com.connectsdk.device.ConnectableDevice;
import com.google.firebase.analytics.FirebaseAnalytics;



import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.services.ServiceState.ActiveState;
import solmenia.app.tvremote.ui.activities.MainActivity;


import bitmap.transcode.DeviceCallbacks;

import app.binding.AbstractSegmentedBinding;
import app.cast.CastManager;
import common.CallbackRouter;
import media.SocketManager;
import app.mirror.ui.MirrorCheckedListener;
import app.mirror.ui.MirrorClickListener;
import app.remote.SamsungRemoteController;
import app.tvremote.input.EditorActionHandler;
import app.tvremote.viewmodels.ThemeColorViewModel2;
import app.util.AppUtils;
import app.util.ViewUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;



import org.json.JSONObject;

import text.StringSlicer;

import mode.CastModeHelper;


import app.controllers.RemoteController;

import com.journeyapps.barcodescanner.ScanContract;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.app.BundleCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import com.journeyapps.barcodescanner.ScanOptions;
import kotlin.LazyKt;


public final class ScreenMirrorFragment extends Fragment {

    /**
     * Assigned in onCreateView. Every read checks it for null, and
     * throwUninitializedPropertyAccessException throws, so the null assignment after that call
     * never runs and any method that reaches a check before the first onCreateView fails there.
     */
    public AbstractSegmentedBinding binding;
    /**
     * Holds the host as a RemoteController, and stays null when the host does not implement that
     * interface, so any use of it needs a null check.
     */
    public RemoteController listener;

    /**
     * The view model is created on the first getValue through ViewModelInitializer, and later
     * reads return that same instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());

    public static final int defaultMode = 0;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A checked cast: a host that is not a RemoteController leaves listener unchanged instead
        // of throwing ClassCastException.
        RemoteController controller = (context instanceof RemoteController) ? (RemoteController) context : null;
        if (controller == null) {
            return;
        }
        this.listener = controller;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from holding a detached activity and from
        // calling into a host that is gone.
        this.listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AbstractSegmentedBinding inflate = (AbstractSegmentedBinding) ViewDataBinding.U(inflater,
                R.layout.fragment_screen_mirror, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        inflate.setItem((ThemeColorViewModel2) viewModel.getValue());
        AbstractSegmentedBinding abstractSegmentedBinding = binding;
        if (abstractSegmentedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding = null;
        }
        // Binding the view lifecycle owner instead of the fragment ties observed data to this
        // view, which the fragment can outlive.
        abstractSegmentedBinding.setLifecycleOwner(getViewLifecycleOwner());
        ((ThemeColorViewModel2) viewModel.getValue()).updateColor();

        AbstractSegmentedBinding abstractSegmentedBinding2 = binding;
        if (abstractSegmentedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding2 = null;
        }
        // The second argument picks which action a MirrorClickListener performs; 0, 1 and 2 go to
        // buttonBottom, buttonTutorial and buttonTop, so the pairs must stay matched when buttons
        // change.
        abstractSegmentedBinding2.buttonBottom.setOnClickListener(new MirrorClickListener(this, 0));

        AbstractSegmentedBinding abstractSegmentedBinding3 = binding;
        if (abstractSegmentedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding3 = null;
        }
        abstractSegmentedBinding3.segmentedGroup.setOnCheckedChangeListener(new MirrorCheckedListener(this));

        AbstractSegmentedBinding abstractSegmentedBinding4 = binding;
        if (abstractSegmentedBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding4 = null;
        }
        abstractSegmentedBinding4.buttonTutorial.setOnClickListener(new MirrorClickListener(this, 1));

        AbstractSegmentedBinding abstractSegmentedBinding5 = binding;
        if (abstractSegmentedBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding5 = null;
        }
        abstractSegmentedBinding5.buttonTop.setOnClickListener(new MirrorClickListener(this, 2));

        AbstractSegmentedBinding abstractSegmentedBinding6 = binding;
        if (abstractSegmentedBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding6 = null;
        }
        abstractSegmentedBinding6.inputField.setOnEditorActionListener(new EditorActionHandler(this, 1));

        SocketManager socketManager;
        // The single SocketManager is created lazily under SocketManager.lock, so concurrent
        // callers share one instance; sendRedirectCode repeats this pattern and gets the same
        // object.
        synchronized (SocketManager.lock) {
            if (SocketManager.instance == null) {
                SocketManager.instance = new SocketManager();
            }
            socketManager = SocketManager.instance;
        }
        Intrinsics.checkNotNull(socketManager);
        // Connect the socket if it is not connected yet
        if (!socketManager.socket.connected()) {
            Socket socket = socketManager.socket;
            // socket.io connects asynchronously, so this only starts the connection when the
            // screen opens, before any later emit from sendRedirectCode.
            socket.connect();
        }

        // The analytics event name is produced by StringSlicer.slice from this literal and the
        // given arguments, and it is logged with an empty Bundle.
        String substring = StringSlicer.slice(40, 33, "zz_open_screen_mirroring_fragment", 0,
                "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        // The application's firebaseAnalytics must be initialised before this screen opens, or the
        // check below throws.
        FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            firebaseAnalytics = null;
        }
        firebaseAnalytics.logEvent(substring, bundle);

        AbstractSegmentedBinding view = binding;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            view = null;
        }
        View root = view.h;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The fragment manager attaches the returned view, and onViewCreated runs after this
        // returns.
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Only the state correction is guarded: any exception inside is printed and swallowed, and
        // refreshView still runs with whatever CastManager.state holds.
        try {
            // With no activity, or while it is finishing, CastManager.state is left as it is.
            if (getActivity() != null && !requireActivity().isFinishing()) {
                MainActivity mainActivity = (getActivity() instanceof MainActivity) ? (MainActivity) getActivity() : null;
                // The report is read from MainActivity only, so a host of any other type counts as
                // having no report.
                ActiveState lastServiceMessage = mainActivity != null ? mainActivity.lastServiceMessage : null;
                // The cast state is corrected only while the service reports mirroring is not
                // active, so a running session keeps its mode. With no connected device the state
                // becomes 2. Otherwise it becomes 3 when the device lacks mirror support and 1
                // when it has it.
                // No report yet (the service is bound only when mirroring starts) counts as not active.
                if (lastServiceMessage == null || !lastServiceMessage.isStreaming) {
                    if (CastManager.connectedDevice == null) {
                        CastManager.state = 2;
                    } else {
                        ConnectableDevice connectedDevice = CastManager.connectedDevice;
                        CastManager.state = (connectedDevice != null ? !DeviceCallbacks.supportsMirror(connectedDevice) : true)
                                ? 3 : 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // refreshView runs even when the state was not corrected, such as during active mirroring,
        // so the screen shows the running session's mode.
        refreshView();
    }

    /**
     * Redraws the screen from CastManager.state and the activity's last service report. It may be
     * called again whenever that state changes, but only after onCreateView has set binding.
     */
    public final void refreshView() {
        // updateSteps runs first and throws NoWhenBranchMatchedException for an unknown mode
        // before any view is changed.
        updateSteps();

        AbstractSegmentedBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.segmentedLayout.setVisibility(View.VISIBLE);

        // 0: direct, 1: web, 2: miracast
        int castMode = CastModeHelper.ordinal(CastManager.state);
        // Each branch checks the radio button for its mode, shows or hides the tutorial, and sets
        // the alert. inputLayout is hidden in every branch, and only updateControls can show it
        // again.
        if (castMode == 1) {
            AbstractSegmentedBinding abstractSegmentedBinding = this.binding;
            if (abstractSegmentedBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding = null;
            }
            abstractSegmentedBinding.radioWeb.setChecked(true);

            AbstractSegmentedBinding abstractSegmentedBinding2 = this.binding;
            if (abstractSegmentedBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding2 = null;
            }
            abstractSegmentedBinding2.tutorialLayout.setVisibility(0);

            AbstractSegmentedBinding abstractSegmentedBinding3 = this.binding;
            if (abstractSegmentedBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding3 = null;
            }
            abstractSegmentedBinding3.inputLayout.setVisibility(View.GONE);

            AbstractSegmentedBinding abstractSegmentedBinding4 = this.binding;
            if (abstractSegmentedBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding4 = null;
            }
            abstractSegmentedBinding4.alertText.setVisibility(View.GONE);
        } else if (castMode == 2) {
            AbstractSegmentedBinding abstractSegmentedBinding5 = this.binding;
            if (abstractSegmentedBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding5 = null;
            }
            abstractSegmentedBinding5.radioMiracast.setChecked(true);

            AbstractSegmentedBinding abstractSegmentedBinding6 = this.binding;
            if (abstractSegmentedBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding6 = null;
            }
            abstractSegmentedBinding6.tutorialLayout.setVisibility(View.VISIBLE);

            AbstractSegmentedBinding abstractSegmentedBinding7 = this.binding;
            if (abstractSegmentedBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding7 = null;
            }
            abstractSegmentedBinding7.inputLayout.setVisibility(View.GONE);

            AbstractSegmentedBinding abstractSegmentedBinding8 = this.binding;
            if (abstractSegmentedBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding8 = null;
            }
            abstractSegmentedBinding8.alertText.setVisibility(View.GONE);
        } else if (castMode == 0) {
            AbstractSegmentedBinding abstractSegmentedBinding9 = this.binding;
            if (abstractSegmentedBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding9 = null;
            }
            abstractSegmentedBinding9.radioDirect.setChecked(true);

            AbstractSegmentedBinding abstractSegmentedBinding10 = this.binding;
            if (abstractSegmentedBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding10 = null;
            }
            // Only direct mode hides the tutorial; the web and miracast branches show it.
            abstractSegmentedBinding10.tutorialLayout.setVisibility(View.GONE);

            AbstractSegmentedBinding abstractSegmentedBinding11 = this.binding;
            if (abstractSegmentedBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding11 = null;
            }
            abstractSegmentedBinding11.inputLayout.setVisibility(View.GONE);

            AbstractSegmentedBinding abstractSegmentedBinding12 = this.binding;
            if (abstractSegmentedBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                abstractSegmentedBinding12 = null;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. The alert shows only for a Samsung device
            // whose Samsung remote is not connected; for example, isSamsungDevice true and
            // connected false gives 0.
            abstractSegmentedBinding12.alertText.setVisibility(
                    (SamsungRemoteController.connected || !CastManager.isSamsungDevice()) ? 8 : 0);
        }

        // Without an activity, or while it is finishing, the start/stop controls keep their
        // current state.
        if (getActivity() == null || requireActivity().isFinishing()) {
            return;
        }
        MainActivity mainActivity = (getActivity() instanceof MainActivity) ? (MainActivity) getActivity() : null;
        ActiveState lastServiceMessage = mainActivity != null ? mainActivity.lastServiceMessage : null;
        // Before the service has sent a report, updateControls is not called and the controls keep
        // their layout defaults.
        if (lastServiceMessage != null) {
            updateControls(lastServiceMessage.isStreaming);
        }
    }

    /**
     * Switches the controls between idle (z false) and mirroring (z true): mode selection is
     * locked while mirroring, and buttonTop and the input field work only while mirroring. Returns
     * without change when the fragment has no context.
     */
    public final void updateControls(boolean z) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        AbstractSegmentedBinding abstractSegmentedBinding = binding;
        if (abstractSegmentedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding = null;
        }
        abstractSegmentedBinding.buttonBottom.setText(
                context.getResources().getText(z ? R.string.stop : R.string.start));

        AbstractSegmentedBinding abstractSegmentedBinding2 = binding;
        if (abstractSegmentedBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding2 = null;
        }
        RelativeLayout relativeLayout = abstractSegmentedBinding2.segmentedLayout;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.layoutSegmented");
        // Disabling recursively and dimming to 0.5 alpha go together, so the locked selector both
        // ignores taps and looks inactive.
        ViewUtils.setEnabledRecursive(relativeLayout, !z);

        AbstractSegmentedBinding abstractSegmentedBinding3 = binding;
        if (abstractSegmentedBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding3 = null;
        }
        abstractSegmentedBinding3.segmentedLayout.setAlpha(z ? 0.5f : 1.0f);

        AbstractSegmentedBinding abstractSegmentedBinding4 = binding;
        if (abstractSegmentedBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding4 = null;
        }
        // Enabled and alpha are set as a pair here and for the input field below, so a disabled
        // control always appears at half opacity.
        abstractSegmentedBinding4.buttonTop.setEnabled(z);

        AbstractSegmentedBinding abstractSegmentedBinding5 = binding;
        if (abstractSegmentedBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding5 = null;
        }
        abstractSegmentedBinding5.buttonTop.setAlpha(z ? 1.0f : 0.5f);

        AbstractSegmentedBinding abstractSegmentedBinding6 = binding;
        if (abstractSegmentedBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding6 = null;
        }
        abstractSegmentedBinding6.inputField.setEnabled(z);

        AbstractSegmentedBinding abstractSegmentedBinding7 = binding;
        if (abstractSegmentedBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding7 = null;
        }
        abstractSegmentedBinding7.inputField.setAlpha(z ? 1.0f : 0.5f);

        AbstractSegmentedBinding abstractSegmentedBinding8 = binding;
        if (abstractSegmentedBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            abstractSegmentedBinding8 = null;
        }
        // Starts as View.GONE (8) and becomes VISIBLE (0) only while mirroring with
        // CastManager.state 2. For example, z true with state 2 shows it, z true with state 1
        // hides it, and z false always hides it.
        int i = 8;
        View inputLayout = abstractSegmentedBinding8.inputLayout;
        if (z && CastManager.state == 2) {
            i = 0;
        }
        inputLayout.setVisibility(i);
    }

    /**
     * Picks the steps text for the current mode and renders it as HTML into stepsText. The mode
     * must map to 0, 1 or 2.
     */
    public final void updateSteps() {
        int i;
        // 0: direct, 1: web, 2: miracast
        int state = CastModeHelper.ordinal(CastManager.state);
        if (state == 0) {
            i = R.string.steps_direct;
        } else if (state == 1) {
            i = R.string.steps_web;
        } else if (state == 2) {
            i = R.string.steps_miracast;
        } else {
            // Reached only when CastModeHelper.ordinal returns a value other than 0, 1 or 2.
            throw new NoWhenBranchMatchedException();
        }
        String string = getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "when (RemoteCastHelper.t…)\n            }\n        }");

        // The two-argument fromHtml exists from API 24 on; flag 0 is FROM_HTML_MODE_LEGACY, which
        // matches what the one-argument call gives on older versions.
        if (Build.VERSION.SDK_INT >= 24) {
            AbstractSegmentedBinding binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            binding2.stepsText.setText(Html.fromHtml(string, 0));
            return;
        }

        AbstractSegmentedBinding binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        binding3.stepsText.setText(Html.fromHtml(string));
    }

    /**
     * Tries to open url in Chrome as a Custom Tab. If that start throws, for example because
     * Chrome is not installed, the same intent without setPackage lets the system pick any
     * browser. The fallback is not caught, so an exception there reaches the caller.
     */
    public final void openInBrowser(String url) {
        try {
            Intent data = new Intent("android.intent.action.VIEW").setPackage("com.android.chrome");
            // A new intent never has the session extra, so it is always added; the key being
            // present, even with a null binder, is what makes a VIEW intent a Custom Tab request.
            if (!data.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
                data.putExtras(bundle);
            }
            data.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            data.putExtras(new Bundle());
            // Share state 0 is the Custom Tabs default sharing setting.
            data.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            Context context = requireContext();
            data.setData(Uri.parse(url));
            ContextCompat.startActivity(context, data, null);
        } catch (Exception e) {
            e.printStackTrace();
            Intent data2 = new Intent("android.intent.action.VIEW");
            if (!data2.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle2 = new Bundle();
                BundleCompat.putBinder(bundle2, "android.support.customtabs.extra.SESSION", null);
                data2.putExtras(bundle2);
            }
            data2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            data2.putExtras(new Bundle());
            data2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            Context context2 = requireContext();
            data2.setData(Uri.parse(url));
            ContextCompat.startActivity(context2, data2, null);
        }
    }

    /**
     * Sends the redirect code and this device's local HTTP address over the shared socket as a
     * "redirect" event, then logs an analytics event.
     */
    public final void sendRedirectCode(String code) {
        String str = "";
        try {
            // Exceptions from the interface lookup, such as SocketException, are swallowed by the
            // empty catch below.
            Iterable<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
            Intrinsics.checkNotNullExpressionValue(list, "interfaces");

            // Use the first non-loopback address that has an IPv4 form
            Iterator<NetworkInterface> intfIterator = list.iterator();
            // The labelled break leaves both loops at the first match, so interface order decides
            // which address is used when several qualify.
            search:
            while (intfIterator.hasNext()) {
                NetworkInterface next = intfIterator.next();
                Enumeration<InetAddress> inetAddresses = next.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress next2 = inetAddresses.nextElement();
                    if (!next2.isLoopbackAddress()) {
                        String ipv4Address = AppUtils.getIpv4Address(next2);
                        if (ipv4Address != null) {
                            str = ipv4Address;
                            break search;
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }

        int serverPort = getResources().getInteger(R.integer.server_port);
        StringBuilder sb = new StringBuilder();
        sb.append("http://");
        sb.append(str);
        sb.append(":");
        sb.append(serverPort);
        String str2 = sb.toString();

        SocketManager socketManager;
        synchronized (SocketManager.lock) {
            if (SocketManager.instance == null) {
                SocketManager.instance = new SocketManager();
            }
            socketManager = SocketManager.instance;
        }
        Intrinsics.checkNotNull(socketManager);
        // A null code throws here, before anything is emitted.
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(str2, "message");

        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("code", code);
            jSONObject.put("message", str2);
            // The payload is a JSON object with the keys code and message, so the receiving side
            // must read exactly those names.
            socketManager.socket.emit("redirect", jSONObject);

            FirebaseAnalytics firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                firebaseAnalytics = null;
            }
            Bundle bundle = new Bundle();
            // "zz_socketio_emit" has 16 characters, so the cut to 40 leaves it whole; the limit
            // only affects longer names.
            String name = String.valueOf("zz_socketio_emit");
            int length = name.length();
            String substring = name.substring(0, Math.min(length, 40));
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            firebaseAnalytics.logEvent(substring, bundle);
        } catch (Throwable th) {
            // JSONException from put is checked; sneakyThrow rethrows it, and any other throwable,
            // unchanged, so the method needs no throws clause.
            throw sneakyThrow(th);
        }
    }

    // Creates the view model on first use
    final class ViewModelInitializer extends Lambda implements Function0 {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // NewInstanceFactory builds ThemeColorViewModel2 with its no-argument constructor, and
            // the provider scoped to this fragment returns the existing instance after a
            // configuration change.
            return new ViewModelProvider(ScreenMirrorFragment.this, new ViewModelProvider.NewInstanceFactory()).get(ThemeColorViewModel2.class);
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; scan results are passed to CallbackRouter.
     */
    public final ActivityResultLauncher<ScanOptions> resultLauncher = registerForActivityResult(
            new ScanContract(),
            new CallbackRouter(this, 25)
    );

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
