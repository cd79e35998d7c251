/*
 * Builds a YouTubeSearchViewModel around the context given at construction, since that view model
 * takes a context argument the default factory cannot supply.
 */
package app.tvremote.viewmodels;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class YouTubeSearchViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public YouTubeSearchViewModelFactory(Context context) {
        this.context = context;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored; each call makes a new view model with the same context.
        return (T) new YouTubeSearchViewModel(this.context);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
