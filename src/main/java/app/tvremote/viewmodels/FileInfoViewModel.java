/*
 * Exposes a file's name and its size in a Long as LiveData that starts unset.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FileInfoViewModel extends ViewModel {
    public MutableLiveData<String> fileName = new MutableLiveData<>();
    public MutableLiveData<Long> fileSize = new MutableLiveData<>();
}
