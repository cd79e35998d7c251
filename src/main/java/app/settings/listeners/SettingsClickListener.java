/*
 * Routes a click on one of the settings screen's controls to a branch chosen by the action code
 * given at construction. Code 0 copies the haptic checkbox state into the preference store and the
 * view model, then logs an Analytics event. Code 1 asks the remote controller to find the remote
 * and logs an event. Codes 2 to 5, and every other value, hand a settings action to the
 * controller. All branches read the fragment's binding or remoteController, so the listener must
 * fire while the fragment holds them.
 */
package app.settings.listeners;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.keys.MenuAction;
import actions.SettingsAction;

import app.controllers.RemoteController;

import app.binding.SettingsBaseBinding;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragments.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.media.PreferenceStore;

import text.StringSlicer;

import app.tvremote.viewmodels.SettingsViewModel2;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 5 have their own case and any other value
     * falls to RATE.
     */
    public final int action;
    public final SettingsFragment fragment;

    /**
     * Both arguments are kept as given; a null fragment is only caught in onClick by
     * checkNotNullParameter.
     */
    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.action = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns or throws, so no case falls through into the next.
        switch (this.action) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                // Reads a static of SettingsFragment whose value is left unused; every case starts
                // this way.
                int i = SettingsFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                SettingsViewModel2 viewModel = settingsFragment.getViewModel();
                SettingsBaseBinding binding = settingsFragment.binding;
                // An unset binding makes the Kotlin runtime throw
                // UninitializedPropertyAccessException; that call itself throws, so the following
                // throw null is not reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The checked state is stored inverted as disable_vibrate and published unchanged
                // as vibrateEnabled; for example, a checked box writes false and posts true.
                boolean isChecked = binding.checkBox.isChecked();
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = new PreferenceStore();
                }
                PreferenceStore preferenceStore = PreferenceStore.instance;
                Intrinsics.checkNotNull(preferenceStore);
                preferenceStore.put(!isChecked, "disable_vibrate");
                // vibrateEnabled is set after the preference is written, so observers see the
                // stored value already in place.
                viewModel.vibrateEnabled.setValue(Boolean.valueOf(isChecked));
                SettingsBaseBinding checkedBinding = settingsFragment.binding;
                if (checkedBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String substring;
                Bundle bundle;
                FirebaseAnalytics firebaseAnalytics;
                // Reads the checkbox again rather than reusing isChecked; the two branches differ
                // only in the event name.
                if (checkedBinding.checkBox.isChecked()) {
                    // The 25 passed here equals the length of the literal it slices.
                    substring = StringSlicer.slice(40, 25, "zz_enable_haptic_feedback", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } else {
                    // Here 26 equals the literal's length.
                    substring = StringSlicer.slice(40, 26, "zz_disable_haptic_feedback", 0,
                            "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    bundle = new Bundle();
                    RemoteApplication application = RemoteApplication.instance;
                    firebaseAnalytics = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
                // Reached only with a non-null analytics instance, because either branch throws
                // first otherwise.
                firebaseAnalytics.logEvent(substring, bundle);
                return;
            case 1:
                SettingsFragment settingsFragment2 = this.fragment;
                int i2 = SettingsFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                RemoteController remoteController = settingsFragment2.remoteController;
                // With no controller the dispatch is skipped, but the event below is still logged.
                if (remoteController != null) {
                    RemoteController.Companion.dispatch(remoteController, MenuAction.FIND_REMOTE, false, 6);
                }
                // 18 is the length of this literal.
                String substring3 = StringSlicer.slice(40, 18, "zz_tap_find_remote", 0,
                        "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication application3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = RemoteApplication.Companion.getInstance().firebaseAnalytics;
                // A missing analytics instance throws after the dispatch has already happened.
                if (firebaseAnalytics3 != null) {
                    firebaseAnalytics3.logEvent(substring3, bundle4);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            case 2:
                SettingsFragment settingsFragment3 = this.fragment;
                int i3 = SettingsFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                RemoteController remoteController2 = settingsFragment3.remoteController;
                // Cases 2 to 5 and default share this shape: with no controller the click does
                // nothing.
                if (remoteController2 != null) {
                    remoteController2.performSettingsAction(SettingsAction.UPGRADE);
                    return;
                }
                return;
            case 3:
                SettingsFragment settingsFragment4 = this.fragment;
                int i4 = SettingsFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingsFragment4, "this$0");
                RemoteController remoteController3 = settingsFragment4.remoteController;
                if (remoteController3 != null) {
                    remoteController3.performSettingsAction(SettingsAction.RESTORE);
                    return;
                }
                return;
            case 4:
                SettingsFragment settingsFragment5 = this.fragment;
                int i5 = SettingsFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingsFragment5, "this$0");
                RemoteController remoteController4 = settingsFragment5.remoteController;
                if (remoteController4 != null) {
                    remoteController4.performSettingsAction(SettingsAction.SHARE);
                    return;
                }
                return;
            case 5:
                SettingsFragment settingsFragment6 = this.fragment;
                int i6 = SettingsFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingsFragment6, "this$0");
                RemoteController remoteController5 = settingsFragment6.remoteController;
                if (remoteController5 != null) {
                    remoteController5.performSettingsAction(SettingsAction.CONTACT);
                    return;
                }
                return;
            // Any action code outside 0 to 5 ends here and requests RATE.
            default:
                SettingsFragment settingsFragment7 = this.fragment;
                int i7 = SettingsFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(settingsFragment7, "this$0");
                RemoteController remoteController6 = settingsFragment7.remoteController;
                if (remoteController6 != null) {
                    remoteController6.performSettingsAction(SettingsAction.RATE);
                    return;
                }
                return;
        }
    }
}
