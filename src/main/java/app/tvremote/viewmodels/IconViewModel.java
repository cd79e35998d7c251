/*
 * Holds a label, null until set, and an icon resource that starts as the empty star; the view
 * observes both.
 */
package app.tvremote.viewmodels;

import solmenia.android.tv.remote.R;

public final class IconViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<String> label = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> iconRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
