/*
 * Notifies a caller when the device's default network changes, through a callback passed to
 * startListening. The base class owns a shared event flow. The API 24 variant feeds that flow from
 * ConnectivityManager callbacks and collects it in the caller's scope, while the legacy variant
 * just invokes the callback once. stopListening only unregisters the system callback.
 */
package connectivity

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

abstract class ConnectivityHelper {
    abstract fun startListening(scope: CoroutineScope, onConnected: () -> Unit)
    abstract fun stopListening()

    /**
     * With no replay and DROP_OLDEST overflow, tryEmit never blocks or fails: events sent while no
     * collector exists are lost, and beyond 64 pending events the oldest are discarded.
     */
    protected val events = MutableSharedFlow<Network>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)

    class LegacyConnectivityHelper: ConnectivityHelper() {
        override fun startListening(scope: CoroutineScope, onConnected: () -> Unit) {
            onConnected()
        }

        override fun stopListening() {
        }
    }

    @TargetApi(24)
    class NougatConnectivityHelper(context: Context): ConnectivityHelper() {
        private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        private val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Available and lost networks are emitted the same way, so collectors cannot tell
                // them apart.
                events.tryEmit(network)
            }

            override fun onLost(network: Network) {
                events.tryEmit(network)
            }
        }

        override fun startListening(scope: CoroutineScope, onConnected: () -> Unit) {
            // onConnected runs once on subscription, then once per event followed by a 250 ms
            // pause. conflate keeps only the newest event during that pause, so ten changes within
            // 250 ms give two calls after the first one.
            events
                .conflate()
                .onStart { onConnected() }
                .onEach(StartListeningJob(onConnected)::invoke)
                .launchIn(scope)

            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }

        override fun stopListening() {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
