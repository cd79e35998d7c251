/*
 * Calls onConnected for each event, then pauses 250 ms; the network itself is ignored.
 */
package connectivity

import android.net.Network
import kotlinx.coroutines.delay

class StartListeningJob(private val onConnected: () -> Unit) {
    suspend operator fun invoke(state: Network) {
        onConnected()
        delay(250)
    }
}
