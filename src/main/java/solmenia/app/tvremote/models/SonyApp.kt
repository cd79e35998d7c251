/*
 * Holds one app's title, uri and icon, plus a mutable favorite flag.
 */
package solmenia.app.tvremote.models

data class SonyApp(
    var title: String,
    var uri: String,
    var icon: String,
    var isFavorite: Boolean = false
)
