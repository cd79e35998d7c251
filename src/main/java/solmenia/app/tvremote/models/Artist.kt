package solmenia.app.tvremote.models

import android.database.Cursor
import android.provider.MediaStore

import b8.getStringByName

/**
 * An artist of the device's music library; id is the MediaStore id as text.
 */
data class Artist(
    var id: String = "",
    var name: String = ""
) {
    companion object {
        /**
         * Reads the row the cursor is on: _ID and ARTIST of MediaStore.Audio.Artists.
         */
        fun fromCursor(cursor: Cursor): Artist {
            val id = cursor.getStringByName(MediaStore.Audio.Artists._ID)
            val name = cursor.getStringByName(MediaStore.Audio.Artists.ARTIST)
            return Artist(id, name)
        }
    }
}
