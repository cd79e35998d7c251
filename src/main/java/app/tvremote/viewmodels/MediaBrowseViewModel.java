/*
 * Holds observable fields for one media entry. Title, subtitle and URI start unset, while size
 * starts at -1 rather than 0.
 */
package app.tvremote.viewmodels;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MediaBrowseViewModel extends ViewModel{

    public MutableLiveData<String> title;
    public MutableLiveData<String> subtitle;
    public MutableLiveData<Uri> uri;
    public MutableLiveData<Long> size;

    public MediaBrowseViewModel() {
        title = new MutableLiveData();
        subtitle = new MutableLiveData();
        uri = new MutableLiveData();
        size = new MutableLiveData(-1L);
    }
}
