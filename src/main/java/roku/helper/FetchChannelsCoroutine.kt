/*
 * Loads the TV's channel list off the main thread, stores it in RokuRemoteHelper.channels and
 * hands it to the callback.
 */
package roku.helper

import solmenia.app.tvremote.models.RokuChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchChannels(callback: (List<RokuChannel>) -> Unit) {
    val client = RokuRemoteHelper.client
    if (client == null) {
        RokuRemoteHelper.channels = emptyList()
        callback(RokuRemoteHelper.channels)
        return
    }

    // A null query result becomes an empty list.
    val list = withContext(Dispatchers.IO) {
        client.queryTVChannels()
    } ?: emptyList()

    RokuRemoteHelper.channels = list
    callback(list)
}
