package solmenia.app.tvremote.models

/**
 * A page of Google Photos media items; nextPageToken is null on the last page.
 */
data class GGPhotoList(
    var mediaItems: List<GGPhotoItem> = emptyList(),
    var nextPageToken: String? = null
)
