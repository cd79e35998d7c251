/*
 * Fetches the TV's installed apps through the shared `SonyControllerHelper.service`, parses the
 * response body with Gson and flattens it into one list. It stores that list on the helper and
 * updates the Netflix, YouTube and Prime Video launch URIs from it. The callback then gets the
 * list. It gets an empty list when there is no service, the status is not 200, the body is null or
 * any exception occurs.
 */
package app.remote.pin

import com.google.gson.Gson
import solmenia.app.tvremote.models.SonyApp
import solmenia.app.tvremote.models.SonyAppsData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAppListCoroutine(
    ipAddress: String,
    sessionCookie: String,
    callback: ((apps: List<SonyApp>) -> Unit)?
) {

    try {
        // With no service this is null, so nothing is sent and the callback below gets an empty
        // list.
        val response = SonyControllerHelper.service?.let {
            withContext(Dispatchers.IO) {
                it.getApps(ipAddress, sessionCookie)
            }
        }

        response?.let {
            response.toString()
            val appResponse = response.body()
            // Both the 200 status and a non-null body are required; any other status falls through
            // to the empty-list callback.
            if (response.code() == 200 && appResponse != null) {

                val gson = Gson()
                val appsData = gson.fromJson(appResponse, SonyAppsData::class.java)
                // `apps` holds nested lists, and flattening keeps their order, so two groups of 3
                // and 2 apps give one list of 5.
                val apps = appsData.apps.flatten()
                // update netflix youtube amazon uri
                SonyControllerHelper.appList = apps
                // Titles are compared lowercased and must match exactly, so "Prime Video" matches
                // but "Prime Video HD" does not; a later duplicate title overwrites the URI from
                // an earlier one.
                for (app in apps) {
                    if (app.title.lowercase() == "netflix") {
                        SonyControllerHelper.netflixUri = app.uri
                        continue
                    } else if (app.title.lowercase() == "youtube") {
                        SonyControllerHelper.youtubeUri = app.uri
                    } else if (app.title.lowercase() == "prime video") {
                        SonyControllerHelper.primeVideoUri = app.uri
                    }
                }
                callback?.invoke(SonyControllerHelper.appList)
                return
            }
        }

        callback?.invoke(emptyList())
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine still stops; every other exception becomes an
        // empty list.
        if (e is CancellationException) throw e
        e.printStackTrace()
        callback?.invoke(emptyList())
    }
}
