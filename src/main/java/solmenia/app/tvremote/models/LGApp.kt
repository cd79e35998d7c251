package solmenia.app.tvremote.models

/**
 * An app installed on an LG webOS TV; id is its webOS app id.
 */
data class LGApp(
    var id: String,
    var title: String,
    var icon: String? = null,
    var isFavorite: Boolean = false
)
