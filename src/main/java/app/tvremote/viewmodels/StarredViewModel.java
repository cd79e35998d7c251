/*
 * Holds observable state for a starred row: a title and subtitle with no default, a color starting
 * white, a starred flag starting false and a star icon starting empty.
 */
package app.tvremote.viewmodels;

import solmenia.android.tv.remote.R;

public final class StarredViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> subtitle = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> colorRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.color.colorWhite));
    public final androidx.lifecycle.MutableLiveData<Boolean> isStarred = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData<Integer> starIconRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
