/*
 * Builds a DurationViewModel from the two values held at construction, for use with
 * ViewModelProvider; both create overloads return a new instance on each call.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DurationViewModelFactory implements ViewModelProvider.Factory {
    public final long tickMs;
    public final long totalMs;

    public DurationViewModelFactory(long totalMs, long tickMs) {
        this.totalMs = totalMs;
        this.tickMs = tickMs;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass, so asking this factory for any other ViewModel type ends in a
        // ClassCastException at the caller.
        return (T) new DurationViewModel(this.totalMs, this.tickMs);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
