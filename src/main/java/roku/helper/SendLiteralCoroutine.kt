/*
 * Sends one literal keypress to the connected Roku, or nothing without a client.
 */
package roku.helper

suspend fun sendLiteral(literal: String) {
    RokuRemoteHelper.client?.keypress("Lit_$literal")
}
