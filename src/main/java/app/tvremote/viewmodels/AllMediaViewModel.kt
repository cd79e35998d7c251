/*
 * Loads media devices from MediaLibrary off the main thread and publishes them through LiveData.
 * fetchAllMedia sets connected to true, reads on the IO dispatcher either one bucket's items or
 * the items of every bucket, then back in viewModelScope stores the list, clears connected and
 * sets enabled.
 */
package app.tvremote.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import solmenia.app.tvremote.models.MediaDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.MediaLibrary

class AllMediaViewModel(
    val bucketId: String,
    val videoOnly: Boolean,
) : PlayerStateViewModel() {

    @JvmField val mediaDevices = MutableLiveData<List<MediaDevice>>()
    @JvmField val isPermissionGranted = MutableLiveData(false)
    fun fetchAllMedia(context: Context) {
        // A non-empty list already loaded ends the call, so a repeat call reuses it; a null or
        // empty list lets the load run again.
        if (!mediaDevices.value.isNullOrEmpty()) return
        viewModelScope.launch {
            connected.value = true
            val devices = withContext(Dispatchers.IO) {
                val mediaLibrary = MediaLibrary(context)
                // An empty bucketId selects the all-buckets branch, and videoOnly picks videos or
                // images in every branch.
                if (bucketId.isEmpty()) {
                    // No bucket given: collect the media of every bucket.
                    val buckets =
                        if (videoOnly) mediaLibrary.videoBuckets else mediaLibrary.imageBuckets
                    val devices = mutableListOf<MediaDevice>()
                    buckets.forEach {
                        // Buckets whose id is null are skipped.
                        it.id?.let { id ->
                            val media =
                                if (videoOnly) mediaLibrary.getVideosInBucket(id) else mediaLibrary.getImagesInBucket(
                                    id
                                )
                            devices.addAll(media)
                        }
                    }
                    devices
                } else if (videoOnly) {
                    mediaLibrary.getVideosInBucket(bucketId)
                } else {
                    mediaLibrary.getImagesInBucket(bucketId)
                }
            }
            mediaDevices.value = devices
            connected.value = false
            // enabled is true only when nothing was found; for example, zero buckets or only empty
            // buckets give an empty list and enabled = true.
            enabled.value = devices.isEmpty()
        }
    }
}
