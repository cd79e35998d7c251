/*
 * Exposes a media item's path and whether it is a video, both set together by setItem. Before
 * setItem runs, the path is unset and the flag is false.
 */
package app.tvremote.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import app.media.MediaType;
import solmenia.app.tvremote.models.MediaItem;

public final class MediaPreviewViewModel extends ViewModel {

    public final MutableLiveData<String> path;
    public final MutableLiveData<Boolean> isVideo;

    public MediaPreviewViewModel(){
        path=new MutableLiveData();
        isVideo = new MutableLiveData(false);
    }

    public final void setItem(MediaItem item){
        path.setValue(item.getPath());
        isVideo.setValue(item.getItemType() == MediaType.VIDEO);
    }
}
