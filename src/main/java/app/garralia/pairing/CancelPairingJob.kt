/*
 * Asks the TV to cancel a pairing attempt, using the shared client from GarraliaControllerHelper
 * with the pairing's challenge type and token. The call runs on the IO dispatcher and is skipped
 * when no client exists.
 */
package app.garralia.pairing

import solmenia.app.tvremote.network.garralia.response.ItemPairing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import garralia.api.CancelPairingCall

class CancelPairingJob(
    private val pairing: ItemPairing,
    private val callback: (Boolean, Throwable?) -> Unit
) {

    suspend fun run() {
        try {
            val it = GarraliaControllerHelper.client

            if (it != null){
                withContext(
                    Dispatchers.IO) {
                    CancelPairingCall(
                        challengeType = pairing.challengeType,
                        pairingToken = pairing.pairingToken,
                        client = it
                    ).execute()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The callback gets false with no error whether the call ran, was skipped or threw an
        // Exception.
        callback.invoke(false, null)
    }

}
