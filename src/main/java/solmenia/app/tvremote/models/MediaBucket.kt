package solmenia.app.tvremote.models

import app.media.MediaType

/**
 * A folder of the device's images or videos, shown by its first item.
 */
data class MediaBucket(
    var id: String?,
    var name: String?,
    var coverImagePath: String?,
    var mediaCount: Int,
    var itemType: MediaType
)
