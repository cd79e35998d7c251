/*
 * Runs a loop on the given scope, once a second, that drops expired clients, turns per-client byte
 * counters into one bandwidth sample and publishes a client list and the sample history as stats
 * events. The client map and the sample list are shared with the code that passed them in. Each
 * client object is locked while its fields are read or reset. The loop ends only when the scope is
 * cancelled.
 */
package app.httpserver

import app.httpserver.HttpServer.ServerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.screenstream.model.BandwidthSample
import app.screenstream.model.ClientInfo
import util.AddressFormatter

/**
 * Building an instance starts the loop straight away, and it has no method of its own to stop it.
 */
internal class ClientData(
    private val onClientChange: (event: ServerEvent) -> Unit,
    private val clients: MutableMap<Long, ClientRegistry.ConnectedClient>,
    private val samples: java.util.LinkedList<BandwidthSample>,
    private val scope: CoroutineScope
) {

    init {
        // Once a second: drop expired clients, take a bandwidth sample and publish the stats
        scope.launch {
            while (isActive) {
                val sampleTimestamp = System.currentTimeMillis()

                // A client is removed only when it is disconnected and its holdUntil time has
                // come; with holdUntil 5000 it stays at timestamp 4999 and is removed at 5000.
                clients.values.removeAll { synchronized(it) { it.isDisconnected && it.holdUntil <= sampleTimestamp } }

                var totalBytes = 0L
                clients.values.forEach { clientInfo ->
                    totalBytes += clientInfo.sendBytes
                }
                // Zeroing after summing makes each sample hold the bytes sent since the previous
                // tick, about one second's worth.
                clients.values.forEach { clientInfo ->
                    synchronized(clientInfo) {
                        clientInfo.sendBytes = 0L
                    }
                }

                // Removing one and adding one keeps the history at its starting length;
                // removeFirst throws on an empty list, so the list must start with at least one
                // entry.
                samples.removeFirst()
                samples.addLast(BandwidthSample(sampleTimestamp, totalBytes))

                val clientList = clients.values
                    .map { clientInfo ->
                        synchronized(clientInfo) {
                            // The snapshot shows the formatted IP address, or fallbackHost when
                            // there is none, and the list is ordered by that host text.
                            ClientInfo(
                                clientInfo.id,
                                clientInfo.ipAddress?.let { AddressFormatter.format(it) } ?: clientInfo.fallbackHost,
                                clientInfo.isSlowConnection,
                                clientInfo.isDisconnected,
                                clientInfo.isBlocked
                            )
                        }
                    }
                    .sortedBy { it.host }

                val multicastEvent = samples.sortedBy { it.timestamp }

                onClientChange(ServerEvent.StatsEvent.ClientsUpdated(clientList))
                onClientChange(ServerEvent.StatsEvent.BandwidthUpdated((multicastEvent)))

                // The delay comes after publishing, so each period is one second plus the time the
                // loop body takes.
                delay(1000)
            }
        }
    }
}
