/*
 * Reacts to an upgraded flag. When the flag is true, it sets the settings view model's
 * notificationsEnabled to the PremiumStore's current premium state; false leaves everything
 * unchanged. Always returns Unit.
 */
package app.settings.listeners;

import solmenia.app.tvremote.helpers.PremiumStore;
import solmenia.app.tvremote.ui.fragments.settings.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.tvremote.viewmodels.SettingsViewModel2;

public final class UpgradedObserver extends Lambda implements Function1 {
    public final SettingsFragment fragment;

    public UpgradedObserver(SettingsFragment settingsFragment) {
        super(1);
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null flag throws from the Kotlin null check rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "upgraded");
        if (bool.booleanValue()) {
            int i = SettingsFragment.classInitTrigger;
            SettingsViewModel2 viewModel = this.fragment.getViewModel();
            PremiumStore instance = PremiumStore.Companion.getInstance();
            // The PremiumStore instance must already exist; a null one throws here.
            Intrinsics.checkNotNull(instance);
            viewModel.notificationsEnabled.setValue(Boolean.valueOf(instance.isPremium()));
        }
        return Unit.INSTANCE;
    }
}
