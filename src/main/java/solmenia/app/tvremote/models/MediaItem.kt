package solmenia.app.tvremote.models

import app.media.MediaType

/**
 * All fields are set once in the constructor.
 */
open class MediaItem(
    open val name: String?,
    open val path: String?,
    open val thumbnailPath: String?,
    open val itemType: MediaType?
) {
    /**
     * The three type checks are exclusive; any other type, or a null type, makes all of them false.
     */
    fun isAudio(): Boolean = itemType == MediaType.AUDIO

    fun isPhoto(): Boolean = itemType == MediaType.IMAGE

    fun isVideo(): Boolean = itemType == MediaType.VIDEO
}
