package connectivity

import kotlinx.coroutines.delay

/**
 * Runs one second after a connectivity intent: resets [BroadcastHelper.connected] and reports
 * the change, unless the change is to be ignored.
 */
class ConnectivityChangeJob(private val helper: BroadcastHelper) {
    suspend fun run() {
        // Waits one second before acting. The connected flag is reset even when the change is
        // ignored.
        delay(1000)
        helper.connected = false

        if (helper.ignoreNextChange) {
            // The flag suppresses exactly one report and then clears itself.
            helper.ignoreNextChange = false
        }
        else helper.onConnectionChanged?.invoke()
    }
}
