package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the main screen: whether the cast controls show, whether the TV may be driven (voice or
 * text input) and which input mode was asked for.
 */
public final class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> castControlVisible = new MutableLiveData<>(false);
    public boolean deviceEnabled;
    public int mode;
}
