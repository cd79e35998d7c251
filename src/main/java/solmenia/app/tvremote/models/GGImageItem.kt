package solmenia.app.tvremote.models

/**
 * One result of the Google Custom Search image search, parsed from JSON by property name.
 */
data class GGImageItem(
    var title: String? = null,
    var link: String? = null,
    var image: Image? = null
) {
    data class Image(
        var thumbnailLink: String? = null
    )
}
