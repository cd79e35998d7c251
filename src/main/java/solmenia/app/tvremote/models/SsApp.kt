/*
 * Describes one app; the JSON key app_type maps to appType, and imageBase64 may be null.
 */
package solmenia.app.tvremote.models

import com.google.gson.annotations.SerializedName

data class SsApp(

    val appId: String,
    @SerializedName("app_type")
    val appType: Int,
    val icon: String,
    val name: String,
    var imageBase64: String?,
    var isFavorite: Boolean = false
)
