/*
 * Requests the application list through the getApplicationList method, using the cookie header for
 * authentication and an empty params array.
 */
package sony.api

class GetAppsCall(
    private val cookie: String,
    private val requestId: String,
    private val client: SonyServiceHolder
) {
    suspend fun execute(): Any? {
        val headers = mapOf(
            "Accept" to "application/json",
            "Cookie" to cookie,
        )

        // requestId is placed unquoted, so it must be number text such as "1".
        val body = "{\"method\": \"getApplicationList\"," +
                "\"id\": $requestId," +
                "\"params\": []," +
                "\"version\": \"1.0\"}"

        return client.service.getApps(headers, body)
    }
}
