package app.garralia.pairing

import android.content.Context
import garralia.api.StartPairingCall
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import solmenia.app.tvremote.network.garralia.response.PairingResponse

/**
 * Asks the TV to show a PIN and opens the dialog to enter it. Without a client, or when the TV
 * does not start pairing, the device is reported as not paired.
 */
class StartPairingJob(
    private val context: Context,
    private val ipAddress: String,
    private val callback: (Boolean, Throwable?) -> Unit
) {

    suspend fun run() {
        try {
            val client = GarraliaControllerHelper.client
            val response = client?.let {
                withContext(Dispatchers.IO) {
                    StartPairingCall(it).execute() as PairingResponse?
                }
            }
            val item = response?.item
            if (response?.status?.result == "SUCCESS" && item != null) {
                GarraliaControllerHelper.showPinDialog(context, item, ipAddress, callback)
                return
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false, e)
            return
        }
        callback.invoke(false, null)
    }
}
