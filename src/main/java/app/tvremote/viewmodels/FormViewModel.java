/*
 * Holds three observable strings for a form, title, subtitle and url, each null until set.
 */
package app.tvremote.viewmodels;

public final class FormViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> subtitle = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> url = new androidx.lifecycle.MutableLiveData<>();
}
