/*
 * Loads the device's music artists from MediaStore on a background thread and publishes them to
 * LiveData, reusing the loaded list on later calls. fetchArtists queries the artists table and
 * walks the cursor. It drops repeated ids and sets the inherited connected and enabled flags
 * around the load.
 */
package app.tvremote.viewmodels

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import solmenia.app.tvremote.models.Artist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.AlbumColumn
import app.media.AlbumIdColumn
import app.media.AlbumNameColumn
import app.media.ArtistColumn
import app.media.ArtistIdColumn
import app.media.ArtistNameColumn
import app.media.DataPathColumn
import app.media.DurationColumn
import app.media.IdColumn
import app.media.MediaIdColumn
import app.media.TitleColumn
import app.media.TrackColumn

class SongArtistsViewModel : PlayerStateViewModel() {
    @JvmField val artists = MutableLiveData<List<Artist>>()
    @JvmField val loadingState = MutableLiveData(false)

    /**
     * Returns at once when a non-empty list is already loaded; an empty or absent list triggers a
     * new query.
     */
    fun fetchArtists(c: Context) {
        artists.value?.let {
            if (it.isNotEmpty())
                return
        }
        viewModelScope.launch {
            // connected stays true for the duration of the query and is reset to false once the
            // list is published.
            connected.value = true
            val list = withContext(Dispatchers.IO) {
                // Column lazies; only the last two go into the projection
                lazy(IdColumn.INSTANCE)
                lazy(AlbumColumn.INSTANCE)
                lazy(ArtistColumn.INSTANCE)
                lazy(MediaIdColumn.INSTANCE)
                lazy(TitleColumn.INSTANCE)
                lazy(DataPathColumn.INSTANCE)
                lazy(AlbumIdColumn.INSTANCE)
                lazy(AlbumNameColumn.INSTANCE)
                lazy(ArtistIdColumn.INSTANCE)
                lazy(ArtistNameColumn.INSTANCE)
                lazy(DurationColumn.INSTANCE)
                lazy(TrackColumn.INSTANCE)
                val idColumn = lazy(IdColumn.INSTANCE)
                val artistColumn = lazy(ArtistColumn.INSTANCE)
                // The query sorts by artist_key, but the loop below reads from the last row
                // backwards, so the list comes out in reverse key order.
                val cursor = c.contentResolver.query(
                    MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                    arrayOf(idColumn.value, artistColumn.value), null, null,
                    "artist_key"
                )
                val artist = arrayListOf<Artist>()
                val ids = hashSetOf<String>()
                // A null cursor or a cursor with no rows skips the loop and yields an empty list.
                if (cursor?.moveToLast() == true) {
                    do {
                        // Thread.interrupted also clears the flag; on interrupt the cursor is
                        // closed and an empty list is returned instead of a partial one.
                        if (Thread.interrupted()) {
                            cursor.close()
                            return@withContext arrayListOf<Artist>()
                        }
                        try {
                            val song = Artist.fromCursor(cursor)
                            // Keeps the first row seen for each id; for ids A, B, A read in that
                            // order, the list holds A and B.
                            if (!ids.contains(song.id)) {
                                ids.add(song.id)
                                artist.add(song)
                            }
                        } catch (e: Exception) {
                            // A row that fails to parse is skipped, and the remaining rows are
                            // still read.
                            e.printStackTrace()
                        }
                    } while (cursor.moveToPrevious())
                }
                cursor?.close()
                artist
            }
            artists.value = list
            connected.value = false
            // enabled ends up true only when no artists were found.
            enabled.value = list.isEmpty()
        }
    }
}
