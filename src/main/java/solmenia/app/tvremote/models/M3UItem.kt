package solmenia.app.tvremote.models

/**
 * A channel of an M3U playlist.
 */
data class M3UItem(
    var title: String,
    var url: String,
    var logoUrl: String?
)
