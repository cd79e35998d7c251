/*
 * Holds observable state for a settings row: a title, a color that starts white, and an optional
 * value given as a resource id or as text, both null at first. It also holds a checked flag that
 * starts false and an icon that starts as the empty star.
 */
package app.tvremote.viewmodels;

import solmenia.android.tv.remote.R;

public final class SettingsViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> colorRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.color.colorWhite));
    public final androidx.lifecycle.MutableLiveData<Integer> valueRes = new androidx.lifecycle.MutableLiveData<>((Integer) null);
    public final androidx.lifecycle.MutableLiveData<String> valueText = new androidx.lifecycle.MutableLiveData<>((String) null);
    public final androidx.lifecycle.MutableLiveData<Boolean> isChecked = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData<Integer> iconRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
