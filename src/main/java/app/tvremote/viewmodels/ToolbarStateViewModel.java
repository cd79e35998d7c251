/*
 * Holds display state as LiveData with starting values: title unset, color the white color
 * resource, count 0, checked false, and icon the empty-star mipmap also used by StarViewModel.
 * Nothing here changes them after construction.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import solmenia.android.tv.remote.R;

public final class ToolbarStateViewModel extends ViewModel {
   public final MutableLiveData<String> title = new MutableLiveData<>();
   public final MutableLiveData<Integer> color = new MutableLiveData<>(Integer.valueOf(R.color.colorWhite));
   public final MutableLiveData<Integer> count = new MutableLiveData<>(Integer.valueOf(0));
   public final MutableLiveData<Boolean> checked = new MutableLiveData<>(false);
   public final MutableLiveData<Integer> icon = new MutableLiveData<>(Integer.valueOf(R.mipmap.ic_star_empty));
}
