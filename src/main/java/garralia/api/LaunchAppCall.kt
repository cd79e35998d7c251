/*
 * Asks the client service to launch an app by name space and app id, sending an AUTH header and a
 * JSON body that may also carry a message.
 */
package garralia.api

class LaunchAppCall(
    private val authToken: String,
    private val message: String?,
    private val nameSpace: Int,
    private val appId: String,
    private val client: GarraliaApiClient
) {
    suspend fun execute(): Any? {
        val headers = mapOf(
            "Content-Type" to "application/json",
            "AUTH" to authToken,
        )
        // URL messages are sent as JSON strings, anything else is inserted as is
        val body: String = message?.let {
            // Only a substring check is made, so any text containing http is quoted. Other text
            // must already be JSON, such as 5 or {"k":1}. A null message becomes an empty string.
            if (it.contains("http"))
                "{\"VALUE\": {\"NAME_SPACE\": $nameSpace, \"APP_ID\": \"$appId\", \"MESSAGE\": \"$it\"}}"
            else
                "{\"VALUE\": {\"NAME_SPACE\": $nameSpace, \"APP_ID\": \"$appId\", \"MESSAGE\": $it}}"
        } ?: "{\"VALUE\": {\"NAME_SPACE\": $nameSpace, \"APP_ID\": \"$appId\", \"MESSAGE\": \"\"}}"

        return client.service.launchApp(headers, body)
    }
}
