/*
 * Holds an observable title and subtitle, both null until set, and an icon resource that starts as
 * the empty star.
 */
package app.tvremote.viewmodels;

import solmenia.android.tv.remote.R;

public final class TitledViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> subtitle = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> iconRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
