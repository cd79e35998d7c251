/*
 * Queries MediaStore for albums on the IO dispatcher and publishes a list with duplicate ids
 * removed through LiveData. fetchAlbums does nothing when albums already holds entries. Otherwise
 * it sets connected to true, reads the id, album and artist columns sorted by album_key, then
 * stores the list, clears connected and sets enabled to whether the list is empty.
 */
package app.tvremote.viewmodels

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import solmenia.app.tvremote.models.Album
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SongAlbumsViewModel : PlayerStateViewModel() {

    @JvmField val albums = MutableLiveData<List<Album>>()
    @JvmField val loadingState = MutableLiveData(false)

    fun fetchAlbums(context: Context) {
        if (!albums.value.isNullOrEmpty()) return
        viewModelScope.launch {
            connected.value = true
            val items = withContext(Dispatchers.IO) {
                val idColumn by lazy { MediaStore.Audio.Albums._ID }
                val albumColumn by lazy { MediaStore.Audio.Albums.ALBUM }
                val artistColumn by lazy { MediaStore.Audio.Albums.ARTIST }
                // Initialize the cursor.
                val cursor: Cursor? = context.getContentResolver().query(
                    MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                    arrayOf(
                        idColumn,
                        albumColumn,
                        artistColumn,
                    ),
                    null, null, "album_key"
                )
                // This local list hides the albums LiveData field only inside the withContext
                // block; the field is set afterwards.
                val albums = ArrayList<Album>()
                // HashSet<Any?> also accepts a null id, so at most one album with a null id is
                // kept.
                val currentAlbumIds = HashSet<Any?>()

                // Walk the rows from last to first, keeping one entry per album id.
                if (cursor?.moveToLast() == true) {
                    do {
                        // Thread.interrupted() reads and clears the IO thread's interrupt flag;
                        // when it is set, the cursor is closed and an empty list is returned.
                        if (Thread.interrupted()) {
                            cursor.close()
                            return@withContext ArrayList<Album>()
                        }
                        val album = Album.fromCursor(cursor)
                        if (album.id !in currentAlbumIds) {
                            currentAlbumIds.add(album.id)
                            albums.add(album)
                        }
                    } while (cursor.moveToPrevious())
                }
                // Also reached when the query gave null or no rows, which leaves the list empty.
                cursor?.close()
                albums
            }
            albums.value = items
            connected.value = false
            enabled.value = items.isEmpty()
        }
    }
}
