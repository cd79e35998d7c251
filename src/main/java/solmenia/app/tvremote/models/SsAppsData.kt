/*
 * Top-level wrapper whose data field holds the nested object with the app list.
 */
package solmenia.app.tvremote.models

data class SsAppsData(

    val data: SsAppsSubData
)
