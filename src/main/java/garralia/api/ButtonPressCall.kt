/*
 * Sends one key press through the client service, authenticated by an AUTH header and described by
 * a JSON KEYLIST body.
 */
package garralia.api

class ButtonPressCall(
    private val authToken: String,
    private val keyList: ArrayList<Int>,
    private val client: GarraliaApiClient
) {
    suspend fun execute(): Any? {
        val headers = mapOf(
            "Content-Type" to "application/json",
            "AUTH" to authToken,
        )

        // keyList needs at least two entries, with the code set first and the code second; [3, 7]
        // yields CODESET 3 and CODE 7.
        val codeSet = keyList.get(0)
        val code = keyList.get(1)

        val body = "{\"KEYLIST\": [{\"CODESET\": $codeSet," +
                "\"CODE\": $code," +
                "\"ACTION\":\"KEYPRESS\"}]}"

        return client.service.buttonPress(headers, body)
    }
}
