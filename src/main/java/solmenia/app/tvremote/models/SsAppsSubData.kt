/*
 * Maps the inner JSON data key onto apps, the list of app entries.
 */
package solmenia.app.tvremote.models

import com.google.gson.annotations.SerializedName

data class SsAppsSubData(

    @SerializedName("data")
    val apps: ArrayList<SsApp>
)
