/*
 * Loads the photo or video buckets of the device's media library once and publishes them in
 * buckets. The load runs inside viewModelScope, so it ends with the view model. The inherited
 * connected flag is true only while the query runs, and enabled ends up true when the query found
 * no buckets.
 */
package app.tvremote.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import solmenia.app.tvremote.models.MediaBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.MediaLibrary

class ItemModel : PlayerStateViewModel() {

    @JvmField val buckets = MutableLiveData<List<MediaBucket>>()
    @JvmField val isPermissionGranted = MutableLiveData(false)

    fun fetchBuckets(context: Context, isPhoto: Boolean) {
        // An empty list counts as not loaded, so a call after an empty result queries again.
        if (!buckets.value.isNullOrEmpty()) return
        viewModelScope.launch {
            connected.value = true
            // MediaLibrary is built and queried on the IO dispatcher; the result comes back to
            // viewModelScope's main dispatcher before any LiveData is set.
            val items = withContext(Dispatchers.IO) {
                val mediaLibrary = MediaLibrary(context)
                if (isPhoto) mediaLibrary.imageBuckets else mediaLibrary.videoBuckets
            }
            buckets.value = items
            connected.value = false
            // For example, a device with no videos gives an empty list, so enabled becomes true,
            // and the next fetchBuckets call queries again.
            enabled.value = items.isEmpty()
        }
    }
}
