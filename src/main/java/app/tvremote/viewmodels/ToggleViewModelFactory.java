/*
 * Builds a ToggleViewModel from the flag held at construction, for use with ViewModelProvider;
 * each create call returns a new instance.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ToggleViewModelFactory implements ViewModelProvider.Factory {
    public final boolean enabled;

    public ToggleViewModelFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not checked, so requesting another type ends in a ClassCastException at
        // the caller.
        return (T) new ToggleViewModel(this.enabled);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
