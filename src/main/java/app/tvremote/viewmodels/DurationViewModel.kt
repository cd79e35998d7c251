/*
 * Loads songs from MediaStore on the IO dispatcher and publishes them in songList. connected is
 * true while the query runs, and enabled is set when the result is empty. The query filters by
 * album id when one is set, otherwise by artist id, otherwise to all music. Albums sort by track
 * number and everything else by title.
 */
package app.tvremote.viewmodels

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import solmenia.app.tvremote.models.Song

/**
 * Songs of one album (albumId) or one artist (artistId); -1 for both lists every song.
 */
class DurationViewModel(val albumId: Long, val artistId: Long) : PlayerStateViewModel() {
    @JvmField val songList = MutableLiveData<List<Song>>()
    @JvmField val permissionGranted = MutableLiveData(false)

    fun loadSongs(c: Context) {
        // A non-empty list means the songs are already loaded, while an empty result is queried
        // again on the next call.
        if (!songList.value.isNullOrEmpty()) return
        viewModelScope.launch {
            connected.value = true
            val songs = withContext(Dispatchers.IO) {
                val selection = when {
                    // albumId comes first: when both ids are set, only the album filter is
                    // applied.
                    albumId != -1L -> "${MediaStore.Audio.Media.ALBUM_ID} = ?"
                    artistId != -1L -> "${MediaStore.Audio.Media.ARTIST_ID} = ?"
                    else -> "${MediaStore.Audio.Media.IS_MUSIC} != 0"
                }
                val args = when {
                    albumId != -1L -> arrayOf(albumId.toString())
                    artistId != -1L -> arrayOf(artistId.toString())
                    else -> null
                }
                val cursor = c.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selection, args,
                    if (albumId != -1L) MediaStore.Audio.Media.TRACK else MediaStore.Audio.Media.TITLE
                )
                val list = arrayListOf<Song>()
                if (cursor?.moveToFirst() == true) {
                    do {
                        try {
                            // A row that Song.fromCursor cannot read is logged and skipped, so one
                            // bad row does not lose the rest.
                            list.add(Song.fromCursor(cursor, albumId, artistId))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } while (cursor.moveToNext())
                }
                cursor?.close()
                list
            }
            songList.value = songs
            connected.value = false
            enabled.value = songs.isEmpty()
        }
    }
}
