/*
 * Holds a visibility flag and a loading flag in LiveData. Loading always starts false, and
 * visibility starts true unless the second constructor is given another value.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {

    public MutableLiveData<Boolean> visible;
    public MutableLiveData<Boolean> loading;

    public ToggleViewModel() {
       visible = new MutableLiveData<>(true);
       loading = new MutableLiveData<>(false);
    }

    public ToggleViewModel(boolean visible) {
       this.visible = new MutableLiveData<>(visible);
       loading = new MutableLiveData<>(false);
    }
}
