package solmenia.app.tvremote.models

/**
 * An app installed on a Fire TV, launched by its package name.
 */
data class FireTVApp(
    var packageName: String,
    var name: String,
    var icon: String? = null,
    var isFavorite: Boolean = false
)
