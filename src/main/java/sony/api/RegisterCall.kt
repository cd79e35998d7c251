/*
 * Registers the client using a PIN. The PIN becomes HTTP Basic credentials, and the body calls
 * actRegister with a client id and a WOL permission entry.
 */
package sony.api

import android.util.Base64

class RegisterCall(
    private val deviceId: String,
    private val pin: String,
    private val client: SonyServiceHolder
) {
    suspend fun execute(): Any? {
        // For deviceId 42 the clientid is TVRemote:42; the same deviceId is also written bare as
        // the JSON id.
        val clientId = "TVRemote:$deviceId"
        // Basic auth with an empty user name and the PIN as password
        val value = ":$pin"
        val data: ByteArray = value.toByteArray(charset("UTF-8"))
        val base64: String = Base64.encodeToString(data, Base64.DEFAULT)
        // Base64.DEFAULT ends its output with a newline, and trim drops it so the header stays on
        // one line; ":1234" becomes "OjEyMzQ=".
        val trimmedBase64 = base64.trim()

        val headers = mapOf(
            "Accept" to "application/json",
            "Authorization" to "Basic $trimmedBase64"
        )

        val body =
            "{\"id\":$deviceId,\"method\":\"actRegister\",\"version\":\"1.0\",\"params\":[{\"clientid\":\"$clientId\",\"nickname\":\"TVRemote:Android\",\"level\":\"private\"},[{\"clientid\":\"$clientId\",\"value\":\"yes\",\"nickname\":\"TVRemote:Android\",\"function\":\"WOL\"}]]}"

        return client.service.register(headers, body)
    }
}
