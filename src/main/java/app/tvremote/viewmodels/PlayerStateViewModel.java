/*
 * Holds three player flags in LiveData: not connected and not enabled at first, but muted from the
 * start.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PlayerStateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> muted = new MutableLiveData<>(true);

    public PlayerStateViewModel() {
    }
}
