/*
 * Switches the active app by posting setActiveApp with the app uri as its only parameter,
 * authenticated by the cookie header.
 */
package sony.api

class LaunchAppCall(
    private val cookie: String,
    private val requestId: String,
    private val uri: String,
    private val client: SonyServiceHolder
) {
    suspend fun execute(): Any? {
        val headers = mapOf(
            "Accept" to "application/json",
            "Cookie" to cookie,
        )

        // uri is copied into its quotes unchanged and requestId is written bare, so both must
        // already be valid JSON text.
        val body =
            "{\"method\": \"setActiveApp\"," +
                    "\"id\": $requestId," +
                    "\"params\": [{\"uri\":\"$uri\"}]," +
                    "\"version\": \"1.0\"}"

        return client.service.launchApp(headers, body)
    }
}
