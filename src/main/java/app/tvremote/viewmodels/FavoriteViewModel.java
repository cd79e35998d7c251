/*
 * Holds observable state for one favorite row: a title with no default, a color resource starting
 * at white, a rating starting at 0, a favorite flag starting false and a star icon starting empty.
 */
package app.tvremote.viewmodels;

import solmenia.android.tv.remote.R;

public final class FavoriteViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Integer> colorRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.color.colorWhite));
    public final androidx.lifecycle.MutableLiveData<Integer> rating = new androidx.lifecycle.MutableLiveData<>(0);
    public final androidx.lifecycle.MutableLiveData<Boolean> isFavorite = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData<Integer> starIconRes = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
