/*
 * Holds an observable title and subtitle for a named row, both null until set.
 */
package app.tvremote.viewmodels;

public final class NameViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> subtitle = new androidx.lifecycle.MutableLiveData<>();
}
