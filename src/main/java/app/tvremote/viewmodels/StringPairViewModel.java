/*
 * Holds a title and a subtitle as observable strings, both unset until something assigns them.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StringPairViewModel extends ViewModel {

    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();

    public StringPairViewModel() {
    }
}
