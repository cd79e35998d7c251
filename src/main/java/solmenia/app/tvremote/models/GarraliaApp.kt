/*
 * Holds one app entry parsed with Gson, mapping the JSON keys name_space and app_id onto camelCase
 * fields.
 */
package solmenia.app.tvremote.models

import com.google.gson.annotations.SerializedName

data class GarraliaApp(
    val name: String,
    @SerializedName("name_space")
    val nameSpace: Int,
    @SerializedName("app_id")
    val appId: String,
    val message: String?,
    var icon: String,
    var isFavorite: Boolean = false
)
