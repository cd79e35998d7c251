/*
 * Wraps parsed JSON whose result key holds a list of app lists, read through apps.
 */
package solmenia.app.tvremote.models

import com.google.gson.annotations.SerializedName

data class SonyAppsData(

    @SerializedName("result")
    val apps: ArrayList<ArrayList<SonyApp>>
)
