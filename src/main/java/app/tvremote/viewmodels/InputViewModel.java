/*
 * Holds a title, subtitle and hint text as LiveData, each starting unset; nothing here changes
 * them.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class InputViewModel extends ViewModel {
   public MutableLiveData<String> titleText = new MutableLiveData<>();
   public MutableLiveData<String> subtitleText = new MutableLiveData<>();
   public MutableLiveData<String> hintText = new MutableLiveData<>();
}
