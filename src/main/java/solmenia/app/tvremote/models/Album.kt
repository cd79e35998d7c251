package solmenia.app.tvremote.models

import android.database.Cursor
import android.provider.MediaStore

import b8.getStringByName

/**
 * An album of the device's music library.
 */
data class Album(
    var id: Long = 0,
    var title: String = "",
    var artist: String = ""
) {
    companion object {
        /**
         * Reads the row the cursor is on: _ID, ALBUM and ARTIST of MediaStore.Audio.Albums.
         */
        fun fromCursor(cursor: Cursor): Album {
            val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID))
            val title = cursor.getStringByName(MediaStore.Audio.Albums.ALBUM)
            val artist = cursor.getStringByName(MediaStore.Audio.Albums.ARTIST)
            return Album(id, title, artist)
        }
    }
}
