/*
 * Holds a title and a star icon resource as LiveData. The icon starts as the empty-star mipmap and
 * the title starts unset.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.android.tv.remote.R;

public final class StarViewModel extends ViewModel {
   public final MutableLiveData<String> title = new MutableLiveData<>();
   public final MutableLiveData<Integer> iconRes = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
