/*
 * Holds observable text for an options row: title, subtitle and description, plus a badge count.
 * These four start null, while isVisible starts true so the row shows by default.
 */
package app.tvremote.viewmodels;

public final class OptionsViewModel extends androidx.lifecycle.ViewModel {
    public androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> subtitle = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> description = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Integer> badgeCount = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> isVisible = new androidx.lifecycle.MutableLiveData<>(Boolean.TRUE);
}
