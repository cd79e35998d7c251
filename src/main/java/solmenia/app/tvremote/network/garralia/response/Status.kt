/*
 * Gson model for the RESULT and DETAIL strings inside a STATUS object.
 */
package solmenia.app.tvremote.network.garralia.response

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("RESULT")
    val result: String,
    @SerializedName("DETAIL")
    val detail: String
)
