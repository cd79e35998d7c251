/*
 * Gson model for a pairing item holding two integer fields.
 */
package solmenia.app.tvremote.network.garralia.response

import com.google.gson.annotations.SerializedName

data class ItemPairing(
    @SerializedName("CHALLENGE_TYPE")
    val challengeType: Int,
    @SerializedName("PAIRING_REQ_TOKEN")
    val pairingToken: Int,
)
