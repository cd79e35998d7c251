/*
 * Holds one video's id, title, channel title and thumbnail URL, all mutable.
 */
package solmenia.app.tvremote.models

data class YTVideoItem(
    var id: String,
    var title: String,
    var channelTitle: String,
    var thumbnailURL: String
)
