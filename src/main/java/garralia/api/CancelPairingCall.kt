/*
 * Cancels a pairing by posting the challenge type and pairing token as JSON, together with a fixed
 * device id and response value, and sends no AUTH header.
 */
package garralia.api

class CancelPairingCall(
    private val challengeType: Int,
    private val pairingToken: Int,
    private val client: GarraliaApiClient
) {
    suspend fun execute() {

        val body = "{\"DEVICE_ID\":\"12345\",\"CHALLENGE_TYPE\":$challengeType" +
                ", \"RESPONSE_VALUE\": \"1111\", \"PAIRING_REQ_TOKEN\": $pairingToken}"
        client.service.cancelPairing(body)
    }
}
