package sony.api

class SendTextCall(
    private val cookie: String,
    private val requestId: String,
    private val text: String,
    private val client: SonyServiceHolder
) {
    suspend fun execute(): Any? {
        val headers = mapOf(
            "Accept" to "application/json",
            "Cookie" to cookie,
        )

        // text is inserted without escaping, so quotes or backslashes in it would break the JSON.
        val body = "{\"method\": \"setTextForm\"," +
                "\"id\": $requestId," +
                "\"params\": [\"$text\"]," +
                "\"version\": \"1.0\"}"

        return client.service.sendText(headers, body)
    }
}
