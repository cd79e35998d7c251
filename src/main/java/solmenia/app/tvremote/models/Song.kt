/*
 * Maps one MediaStore audio cursor row into a Song, an AUDIO MediaItem that passes its title up as
 * the name and has no thumbnail. The cursor must already sit on a row before fromCursor reads it.
 */
package solmenia.app.tvremote.models

import android.database.Cursor
import android.provider.MediaStore

import b8.getStringByName

import app.media.MediaType
data class Song(
    var id: Long = 0,
    var title: String = "",
    override var path: String = "",
    var albumId: Long = 0,
    var artistId: Long = 0,
    var artist: String = "",
    var album: String = "",
    var duration: Int = 0,
    var trackNumber: Int = 0
) : MediaItem(title, path, null, MediaType.AUDIO) {
    companion object {
        fun fromCursor(
            cursor: Cursor,
            defaultAlbumId: Long = -1L,
            defaultArtistId: Long = -1L
        ): Song {
            // _ID, DURATION and TRACK use getColumnIndexOrThrow, so a projection missing any of
            // them throws instead of defaulting.
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            val title = cursor.getStringByName(MediaStore.Audio.Media.TITLE)
            val path = cursor.getStringByName(MediaStore.Audio.Media.DATA)
            // Optional columns fall back to the given defaults when absent
            val albumId = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)
                .takeIf { it != -1 }?.let { cursor.getLong(it) } ?: defaultAlbumId
            // An index of -1 skips the read; for example, a cursor without ARTIST_ID and default
            // arguments yields artistId -1.
            val artistId = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID)
                .takeIf { it != -1 }?.let { cursor.getLong(it) } ?: defaultArtistId
            val artist = cursor.getStringByName(MediaStore.Audio.Media.ARTIST)
            val album = cursor.getStringByName(MediaStore.Audio.Media.ALBUM)
            val duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
            val trackNumber = SongKt.normalizeTrackNumber(
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TRACK))
            )

            // Arguments are positional and must stay in constructor order: id, title, path,
            // albumId, artistId, artist, album, duration, trackNumber.
            return Song(
                id.toLong(),
                title,
                path,
                albumId.toLong(),
                artistId.toLong(),
                artist,
                album,
                duration,
                trackNumber
            )
        }
    }
}
