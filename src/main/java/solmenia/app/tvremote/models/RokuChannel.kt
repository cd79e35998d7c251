/*
 * Holds a channel's id and name; isFavorite is a var, so toggling it changes equality and hash
 * code.
 */
package solmenia.app.tvremote.models

data class RokuChannel(
    val id: String,
    val name: String,
    var isFavorite: Boolean = false
)
