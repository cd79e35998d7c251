/*
 * Gson model for a pairing reply: a status plus an optional challenge item.
 */
package solmenia.app.tvremote.network.garralia.response

import com.google.gson.annotations.SerializedName

data class PairingResponse(
    @SerializedName("STATUS")
    val status: Status,
    @SerializedName("ITEM")
    val item: ItemPairing?,
)
