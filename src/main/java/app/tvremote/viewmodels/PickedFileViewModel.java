/*
 * Exposes a picked file's title, description and image Uri as separate LiveData fields, each unset
 * until something writes to it.
 */
package app.tvremote.viewmodels;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PickedFileViewModel extends ViewModel {
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> description = new MutableLiveData<>();
    public MutableLiveData<Uri> imageUri = new MutableLiveData<>();
}
