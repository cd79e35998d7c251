/*
 * Submits the pairing PIN as the response value along with the challenge type and pairing token;
 * the PIN is quoted as a string while both numbers are written bare.
 */
package garralia.api

class SubmitPinCall(
    private val challengeType: Int,
    private val pin: String,
    private val pairingToken: Int,
    private val client: GarraliaApiClient
) {
    suspend fun execute(): Any? {

        val body =
            "{\"DEVICE_ID\":\"12345\",\"CHALLENGE_TYPE\":$challengeType, \"RESPONSE_VALUE\": \"$pin\", \"PAIRING_REQ_TOKEN\": $pairingToken}"
        return client.service.submitPIN(body)
    }
}
