/*
 * Gson model for the item in a successful pairing reply.
 */
package solmenia.app.tvremote.network.garralia.response

import com.google.gson.annotations.SerializedName

data class ItemPaired(
    @SerializedName("AUTH_TOKEN")
    val authToken: String
)
