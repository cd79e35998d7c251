/*
 * Fetches the input list from the client service, sending only the JSON content type and AUTH
 * token headers, and returns the untyped service result.
 */
package garralia.api

class ListOfInputsCall(
    private val authToken: String,
    private val client: GarraliaApiClient
) {
    suspend fun execute(): Any? {
        val headers = mapOf(
            "Content-Type" to "application/json",
            "AUTH" to authToken,
        )

        return client.service.listOfInputs(headers)
    }
}
