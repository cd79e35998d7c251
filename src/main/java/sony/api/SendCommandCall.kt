/*
 * Sends one IR code as a SOAP X_SendIRCC request. The cookie authenticates the call, the
 * SOAPACTION header names the action, and the code goes into the IRCCCode element.
 */
package sony.api

class SendCommandCall(
    private val cookie: String,
    private val irCode: String,
    private val client: SonyServiceHolder
) {
    suspend fun execute(): Any? {
        val headers = mapOf(
            "Content-Type" to "text/xml; charset=UTF-8",
            "SOAPACTION" to "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"",
            "Cookie" to cookie,
        )

        // irCode is inserted between the IRCCCode tags exactly as given.
        val body =
            "<?xml version=\"1.0\"?>" +
                    "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                    "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                    "<s:Body><u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\">" +
                    "<IRCCCode>$irCode</IRCCCode></u:X_SendIRCC></s:Body></s:Envelope>"

        return client.service.sendCommand(headers, body)
    }
}
