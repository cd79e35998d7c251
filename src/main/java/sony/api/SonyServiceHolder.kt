/*
 * Builds one Retrofit service for a base URL and exposes suspend functions to register, list and
 * launch apps, send text and send IR commands. Each function passes its arguments and this holder
 * to a call object and casts that object's untyped result to the expected Response type.
 */
package sony.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import solmenia.app.tvremote.network.sony.SonyService

class SonyServiceHolder(baseUrl: String) {

    /**
     * Scalars is added before Gson because Retrofit asks converter factories in order: String
     * bodies go through scalars and JsonObject bodies fall through to Gson. A base URL with a path
     * must end in a slash or Retrofit rejects it.
     */
    val service: SonyService = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .build()
        .create(SonyService::class.java)

    @Suppress("UNCHECKED_CAST")
    suspend fun register(deviceId: String, pin: String): Response<JsonObject> =
        RegisterCall(deviceId, pin, this).execute() as Response<JsonObject>

    @Suppress("UNCHECKED_CAST")
    suspend fun getApps(cookie: String, requestId: String): Response<String> =
        GetAppsCall(cookie, requestId, this).execute() as Response<String>

    @Suppress("UNCHECKED_CAST")
    suspend fun launchApp(cookie: String, requestId: String, uri: String): Response<JsonObject> =
        LaunchAppCall(cookie, requestId, uri, this).execute() as Response<JsonObject>

    @Suppress("UNCHECKED_CAST")
    suspend fun sendText(cookie: String, requestId: String, text: String): Response<JsonObject> =
        SendTextCall(cookie, requestId, text, this).execute() as Response<JsonObject>

    @Suppress("UNCHECKED_CAST")
    suspend fun sendCommand(cookie: String, irCode: String): Response<String> =
        SendCommandCall(cookie, irCode, this).execute() as Response<String>
}
