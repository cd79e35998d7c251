package sony.api

import org.json.JSONObject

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

        // text is escaped so quotes or backslashes in it keep the JSON valid.
        val body = "{\"method\": \"setTextForm\"," +
                "\"id\": $requestId," +
                "\"params\": [${JSONObject.quote(text)}]," +
                "\"version\": \"1.0\"}"

        return client.service.sendText(headers, body)
    }
}
