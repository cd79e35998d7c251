/*
 * Holds a media entry's name, path, optional thumbnail and type for MediaItem, plus duration and
 * video size as text.
 */
package solmenia.app.tvremote.models

import app.media.MediaType
data class MediaDevice(
    override val name: String?,
    override val path: String,
    override val thumbnailPath: String?,
    val duration: String?,
    val videoSize: String?,
    override val itemType: MediaType
):MediaItem(name, path, thumbnailPath, itemType)
