/*
 * Reacts to the mirroring-mode radio group by setting the shared CastManager.state to 1, 2 or 3
 * for the direct, web or miracast button. For that mode it shows or hides the tutorial, input and
 * alert views and logs a Firebase event. After the switch it calls the fragment's updateSteps and
 * then AdManager.showEveryNth, so the new state is already set when those calls run.
 */
package app.mirror.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.android.tv.remote.R;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helpers.AdManager;
import solmenia.app.tvremote.ui.fragments.mirror.ScreenMirrorFragment;


import app.binding.AbstractSegmentedBinding;
import app.cast.CastManager;
import app.remote.SamsungRemoteController;
import kotlin.jvm.internal.Intrinsics;

public final class MirrorCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ScreenMirrorFragment fragment;

    public MirrorCheckedListener(ScreenMirrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ScreenMirrorFragment screenFragment = this.fragment;
        int defaultMode = ScreenMirrorFragment.defaultMode;
        Intrinsics.checkNotNullParameter(screenFragment, "this$0");
        // Starts true; only the direct case can clear it, and only that case reads it.
        boolean showAlert = true;
        switch (checkedId) {
            // Direct mode hides the tutorial and input views and shows the alert only for an
            // unconnected Samsung target.
            case R.id.radio_direct:
                CastManager.state = 1;
                // Each step re-reads fragment.binding and throws the uninitialized-property
                // exception if it is null, so this listener must fire only while the view binding
                // is set.
                AbstractSegmentedBinding directBinding = screenFragment.binding;
                if (directBinding != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE throughout this listener.
                    directBinding.tutorialLayout.setVisibility(8);
                    AbstractSegmentedBinding directBinding2 = screenFragment.binding;
                    if (directBinding2 != null) {
                        directBinding2.inputLayout.setVisibility(8);
                        AbstractSegmentedBinding directBinding3 = screenFragment.binding;
                        if (directBinding3 != null) {
                            int visibility = 0;
                            // Example: connected false and isSamsungDevice() true leave showAlert
                            // true, so the alert gets VISIBLE; a connected remote or a non-Samsung
                            // device gives GONE.
                            if (SamsungRemoteController.connected || !CastManager.isSamsungDevice()) {
                                showAlert = false;
                            }
                            if (!showAlert) {
                                visibility = 8;
                            }
                            directBinding3.alertText.setVisibility(visibility);
                            // Cuts the event name to at most 40 characters, Firebase's event-name
                            // limit; this name is 23 characters long, so it is logged unchanged.
                            String eventFirstTapDirect = "zz_switch_direct_mirror".substring(0, Math.min(40, 23));
                            Intrinsics.checkNotNullExpressionValue(eventFirstTapDirect, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            Bundle bundle = new Bundle();
                            RemoteApplication remoteApplication = RemoteApplication.instance;
                            RemoteApplication directApplication = RemoteApplication.Companion.getInstance();
                            FirebaseAnalytics firebaseAnalytics = directApplication.firebaseAnalytics;
                            // A null firebaseAnalytics on the application throws instead of
                            // skipping the log; the break is reached only after a successful log.
                            if (firebaseAnalytics != null) {
                                firebaseAnalytics.logEvent(eventFirstTapDirect, bundle);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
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
            // Web mode shows the tutorial and hides the input and alert views.
            case R.id.radio_web:
                CastManager.state = 2;
                AbstractSegmentedBinding webBinding = screenFragment.binding;
                if (webBinding != null) {
                    webBinding.tutorialLayout.setVisibility(0);
                    AbstractSegmentedBinding webBinding2 = screenFragment.binding;
                    if (webBinding2 != null) {
                        webBinding2.inputLayout.setVisibility(8);
                        AbstractSegmentedBinding webBinding3 = screenFragment.binding;
                        if (webBinding3 != null) {
                            webBinding3.alertText.setVisibility(8);
                            // This name is 20 characters, so it is logged in full.
                            String eventFirstTapWeb = "zz_switch_web_mirror".substring(0, Math.min(40, 20));
                            Intrinsics.checkNotNullExpressionValue(eventFirstTapWeb, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            Bundle bundle3 = new Bundle();
                            RemoteApplication remoteApplication3 = RemoteApplication.instance;
                            RemoteApplication webApplication = RemoteApplication.Companion.getInstance();
                            FirebaseAnalytics firebaseAnalytics3 = webApplication.firebaseAnalytics;
                            if (firebaseAnalytics3 != null) {
                                firebaseAnalytics3.logEvent(eventFirstTapWeb, bundle3);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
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
            // Miracast mode sets the same views as web mode but stores state 3.
            case R.id.radio_miracast:
                CastManager.state = 3;
                AbstractSegmentedBinding miracastBinding = screenFragment.binding;
                if (miracastBinding != null) {
                    miracastBinding.tutorialLayout.setVisibility(0);
                    AbstractSegmentedBinding miracastBinding2 = screenFragment.binding;
                    if (miracastBinding2 != null) {
                        miracastBinding2.inputLayout.setVisibility(8);
                        AbstractSegmentedBinding miracastBinding3 = screenFragment.binding;
                        if (miracastBinding3 != null) {
                            miracastBinding3.alertText.setVisibility(8);
                            // This name is 18 characters, within the 40-character cap.
                            String eventFirstTapMiracast = "zz_switch_miracast".substring(0, Math.min(40, 18));
                            Intrinsics.checkNotNullExpressionValue(eventFirstTapMiracast, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            Bundle bundle5 = new Bundle();
                            RemoteApplication remoteApplication5 = RemoteApplication.instance;
                            RemoteApplication miracastApplication = RemoteApplication.Companion.getInstance();
                            FirebaseAnalytics firebaseAnalytics5 = miracastApplication.firebaseAnalytics;
                            if (firebaseAnalytics5 != null) {
                                firebaseAnalytics5.logEvent(eventFirstTapMiracast, bundle5);
                                break;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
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
        // Reached for every checkedId; an id that matches no case leaves CastManager.state
        // unchanged and logs nothing, but still reaches this call and the ad call.
        screenFragment.updateSteps();
        AdManager adManager = AdManager.instance;
        if (adManager != null) {
            // This step is skipped when AdManager.instance is null; otherwise the fragment must be
            // attached, since requireActivity throws if it is not.
            FragmentActivity requireActivity = screenFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            adManager.showEveryNth(requireActivity, null);
        }
    }
}
