package app.tvremote.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Supplies AllMediaViewModel instances built from a bucket ID and a recursive flag, whichever
 * class the provider asks for.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final String bucketId;
    public final boolean recursive;

    public ViewModelFactory(String bucketId, boolean recursive) {
        this.bucketId = bucketId;
        this.recursive = recursive;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is never checked; the new AllMediaViewModel is simply cast to the requested
        // type.
        return (T) new AllMediaViewModel(bucketId, recursive);
    }

    /**
     * This overload ignores the creation extras and delegates to the single-argument create.
     */
    @Override
    public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        return this.create(modelClass);
    }
}
