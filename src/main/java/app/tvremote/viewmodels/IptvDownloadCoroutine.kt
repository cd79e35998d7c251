/*
 * Turns a downloaded M3U response into the PlaylistViewModel's playlist: launchIptvDownload starts
 * the coroutine in viewModelScope, parsing runs on the IO dispatcher, and the results are set back
 * on the scope's dispatcher.
 */
package app.tvremote.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.M3uParser
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun PlaylistViewModel.IptvDownloadCoroutine(response: Response<ResponseBody>) {
    val channels = withContext(Dispatchers.IO) {
        // A null body or any parse exception yields an empty list instead of an error.
        response.body()?.let {
            try {
                M3uParser.parsePlaylist(it.byteStream())
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        } ?: emptyList()

    }
    connected.value = false
    playlist.value = channels
    enabled.value = channels.isEmpty()
}

internal fun PlaylistViewModel.launchIptvDownload(response: Response<ResponseBody>) =
    viewModelScope.launch { IptvDownloadCoroutine(response) }
