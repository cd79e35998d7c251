package solmenia.app.tvremote.models

/**
 * A page of Google Custom Search image results.
 */
data class GGImageList(
    var items: List<GGImageItem>? = null
)
