package solmenia.app.tvremote.models

/**
 * An app offered on an Android TV, launched through its link.
 */
data class AndroidTVApp(
    var name: String,
    var link: String,
    var icon: String? = null,
    var isFavorite: Boolean = false
)
