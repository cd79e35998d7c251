/*
 * Starts pairing by posting a fixed device id and device name as JSON, with no headers.
 */
package garralia.api

class StartPairingCall(
    private val client: GarraliaApiClient
) {
    suspend fun execute(): Any? {

        val body = "{\"DEVICE_ID\":\"12345\",\"DEVICE_NAME\":\"TV Remote\"}"
        return client.service.startPairing(body)
    }
}
