package solmenia.app.tvremote.models

/**
 * A favorite app as stored in the preferences: its id on the TV and its shown name.
 */
data class FavoriteApp(
    var id: String,
    var name: String
)
