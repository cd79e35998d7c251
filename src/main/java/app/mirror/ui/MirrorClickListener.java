/*
 * Handles three taps on the mirror screen, chosen by the mode given at construction. Mode 0 starts
 * mirroring at once when the host MainActivity's last service message reports streaming. Otherwise
 * mode 0 disables the bottom button and shows an interstitial, and its MirrorAdCallback later
 * starts mirroring and re-enables the button. Mode 1 logs a tutorial event and opens a video for
 * the current CastManager.state, and any other mode logs an event and launches a QR scan.
 */
package app.mirror.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;


import app.binding.AbstractSegmentedBinding;
import app.cast.CastManager;
import app.controllers.RemoteController;
import mode.CastModeHelper;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.services.ServiceState;
import solmenia.app.tvremote.ui.activities.MainActivity;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;


import java.util.Arrays;

import text.StringSlicer;
import com.journeyapps.barcodescanner.ScanOptions;
import kotlin.jvm.internal.Intrinsics;

public final class MirrorClickListener implements View.OnClickListener {
    /**
     * 0 selects the mirroring path, 1 the tutorial path, and any other value the QR scan path.
     */
    public final int mode;
    public final ScreenMirrorFragment fragment;

    public MirrorClickListener(ScreenMirrorFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ScreenMirrorFragment screenFragment = this.fragment;
                int defaultMode = ScreenMirrorFragment.defaultMode;
                Intrinsics.checkNotNullParameter(screenFragment, "this$0");
                boolean isConnected = false;
                // Any exception while reading the activity or its service message is only printed;
                // isConnected then stays false and the ad path runs.
                try {
                    if ((screenFragment.getActivity() != null) && !screenFragment.requireActivity().isFinishing()) {
                        FragmentActivity activity = screenFragment.getActivity();
                        // A host activity other than MainActivity counts as not streaming.
                        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                        ServiceState.ActiveState serviceMessage = mainActivity == null ? null : mainActivity.lastServiceMessage;
                        if (serviceMessage != null && serviceMessage.isStreaming) {
                            isConnected = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When already streaming, mirroring starts with no ad; a null listener makes the
                // tap do nothing.
                if (isConnected) {
                    RemoteController controller = screenFragment.listener;
                    if (controller != null) {
                        controller.startMirroring();
                        return;
                    }
                    return;
                }
                AbstractSegmentedBinding mirrorBinding = screenFragment.binding;
                if (mirrorBinding != null) {
                    // The button stays disabled while the interstitial is pending;
                    // MirrorAdCallback re-enables it from either of its callbacks.
                    mirrorBinding.buttonBottom.setEnabled(false);
                    AdManager adManager = AdManager.instance;
                    if (adManager != null) {
                        FragmentActivity requireActivity = screenFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        adManager.showInterstitial(requireActivity, true, new MirrorAdCallback(screenFragment));
                        return;
                    }
                    // Without an AdManager, the disable is undone at once and mirroring starts
                    // directly.
                    mirrorBinding.buttonBottom.setEnabled(true);
                    RemoteController mirrorController = screenFragment.listener;
                    if (mirrorController != null) {
                        mirrorController.startMirroring();
                    }
                    return;
                }
                // Reached only when binding is null, which throws.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                ScreenMirrorFragment screenFragment2 = this.fragment;
                int tutorialDefaultMode = ScreenMirrorFragment.defaultMode;
                Intrinsics.checkNotNullParameter(screenFragment2, "this$0");
                // Does nothing, not even logging, when the fragment has no activity or the
                // activity is finishing.
                if ((screenFragment2.getActivity() != null) && !screenFragment2.requireActivity().isFinishing()) {
                    String url = null;
                    // Only ordinals 1 and 2 of the current state choose a tutorial; any other
                    // ordinal leaves url null, so no browser opens.
                    switch (CastModeHelper.ordinal(CastManager.state)) {
                        case 1:
                            String eventFirstTapMirror = StringSlicer.slice(40, 26, "zz_tap_tutorial_web_mirror", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            Bundle bundle = new Bundle();
                            RemoteApplication remoteApplication = RemoteApplication.instance;
                            RemoteApplication application = RemoteApplication.Companion.getInstance();
                            FirebaseAnalytics firebaseAnalytics = application.firebaseAnalytics;
                            // The event is logged before the URL is chosen, and a null
                            // firebaseAnalytics throws, so no video opens in that case.
                            if (firebaseAnalytics != null) {
                                firebaseAnalytics.logEvent(eventFirstTapMirror, bundle);
                                url = "http://www.youtube.com/watch?v=03cCryE2JLE";
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                        case 2:
                            String eventName2 = StringSlicer.slice(40, 24, "zz_tap_tutorial_miracast", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            Bundle bundle2 = new Bundle();
                            RemoteApplication remoteApplication2 = RemoteApplication.instance;
                            RemoteApplication application2 = RemoteApplication.Companion.getInstance();
                            FirebaseAnalytics firebaseAnalytics2 = application2.firebaseAnalytics;
                            if (firebaseAnalytics2 != null) {
                                firebaseAnalytics2.logEvent(eventName2, bundle2);
                                url = "https://www.youtube.com/watch?v=3HOuRqnoNPU";
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                                throw null;
                            }
                    }
                    if (url != null) {
                        screenFragment2.openInBrowser(url);
                        return;
                    }
                    return;
                }
                return;
            default:
                ScreenMirrorFragment screenFragment3 = this.fragment;
                int scanDefaultMode = ScreenMirrorFragment.defaultMode;
                Intrinsics.checkNotNullParameter(screenFragment3, "this$0");
                // This name is 19 characters, under the 40-character cap, so it is logged in full.
                String eventName3 = "zz_tap_scan_qr_code".substring(0, Math.min(40, 19));
                Intrinsics.checkNotNullExpressionValue(eventName3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication remoteApplication3 = RemoteApplication.instance;
                RemoteApplication eventLogger = RemoteApplication.Companion.getInstance();
                FirebaseAnalytics firebaseAnalytics3 = eventLogger.firebaseAnalytics;
                // The scanner starts only after the event is logged; a null firebaseAnalytics
                // throws before any scan begins.
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(eventName3, bundle3);
                    // Limits the scan to QR codes, sets the prompt, picks camera 0, turns the beep
                    // off and asks for the barcode image, then launches through the fragment's
                    // resultLauncher.
                    ScanOptions scanOptions = new ScanOptions();
                    scanOptions.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));
                    scanOptions.addExtra("PROMPT_MESSAGE", "Scan a qrcode");
                    scanOptions.addExtra("SCAN_CAMERA_ID", 0);
                    scanOptions.addExtra("BEEP_ENABLED", Boolean.FALSE);
                    scanOptions.addExtra("BARCODE_IMAGE_ENABLED", Boolean.TRUE);
                    screenFragment3.resultLauncher.launch(scanOptions);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
        }
    }
}
