/*
 * Handles a checkbox change by storing the opposite of its checked state under "disable_vibrate",
 * so a checked box records vibration as enabled.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import solmenia.app.tvremote.ui.fragments.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import app.media.PreferenceStore;

public final class DisableVibrateListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean z) {
        int i = SettingsFragment.classInitTrigger;
        // Creates the shared PreferenceStore on first use, before it is read back and null-checked
        // below.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        PreferenceStore preferenceStore = PreferenceStore.instance;
        Intrinsics.checkNotNull(preferenceStore);
        preferenceStore.put(!z, "disable_vibrate");
    }
}
