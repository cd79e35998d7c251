/*
 * Gson model for a reply that carries only a STATUS object.
 */
package solmenia.app.tvremote.network.garralia.response

import com.google.gson.annotations.SerializedName

data class ListOfInputsResponse(
    @SerializedName("STATUS")
    val status: Status
)
