package solmenia.app.tvremote.models

/**
 * A media item of the user's Google Photos library, parsed from JSON by property name.
 */
data class GGPhotoItem(
    var id: String? = null,
    var baseUrl: String? = null,
    var mimeType: String? = null,
    var filename: String? = null
)
