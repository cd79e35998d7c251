package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Connectivity changes on releases before API 24, from the CONNECTIVITY_ACTION broadcast. The
 * sticky broadcast sent on registering is not reported.
 */
class BroadcastHelper(private val context: Context) : BroadcastReceiver() {
    /**
     * True while a change is waiting for its ConnectivityChangeJob.
     */
    var connected = false
    var ignoreNextChange = false
    var onConnectionChanged: (() -> Unit)? = null
    private var scope: CoroutineScope? = null

    fun startListening(scope: CoroutineScope, onConnectionChanged: () -> Unit) {
        this.scope = scope
        this.onConnectionChanged = onConnectionChanged
        ignoreNextChange = true
        @Suppress("DEPRECATION")
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun stopListening() {
        context.unregisterReceiver(this)
        onConnectionChanged = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (connected) return
        connected = true
        scope?.launch { ConnectivityChangeJob(this@BroadcastHelper).run() }
    }
}
