/*
 * Loads the settings toggles into LiveData once, when the object is built; later changes to the
 * preferences or premium status don't reach them.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.media.PreferenceStore;
import solmenia.app.tvremote.helpers.PremiumStore;

public final class SettingsViewModel2 extends ViewModel {

    public MutableLiveData<Boolean> vibrateEnabled;

    public MutableLiveData<Boolean> notificationsEnabled;

    public MutableLiveData<Boolean> darkTheme;

    public SettingsViewModel2() {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = new PreferenceStore();
        }
        // The stored preference is a disable flag, so it is inverted to give the enabled state.
        vibrateEnabled = new MutableLiveData<>(!PreferenceStore.instance.get(Boolean.TYPE, "disable_vibrate"));
        PremiumStore.SingletonAccess companion = PremiumStore.Companion;

        PremiumStore premiumStore = companion.getInstance();
        // The notifications toggle follows premium status, read from the PremiumStore singleton,
        // while darkTheme always starts false.
        notificationsEnabled = new MutableLiveData<>(premiumStore.isPremium());
        darkTheme = new MutableLiveData<>(false);
    }
}
