/*
 * Retrofit interface for a TV's HTTP control API, with suspend-style methods that each take a
 * Continuation. The three pairing calls send a JSON string body with a fixed content-type header
 * and need no header map. Key presses, app launch and input listing take a header map that the
 * caller builds.
 */
package solmenia.app.tvremote.network.garralia;

import solmenia.app.tvremote.network.garralia.response.ListOfInputsResponse;
import solmenia.app.tvremote.network.garralia.response.PairedResponse;
import solmenia.app.tvremote.network.garralia.response.PairingResponse;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public interface GarraliaService {
   /**
    * The TV's reply is handed back as a raw String, not parsed.
    */
   @PUT("key_command/")
   Object buttonPress(@HeaderMap Map<String, String> headers, @Body String body, Continuation<? super String> continuation);

   @Headers({"Content-Type: application/json"})
   @PUT("pairing/cancel")
   Object cancelPairing(@Body String body, Continuation<? super Unit> continuation);

   @PUT("app/launch")
   Object launchApp(@HeaderMap Map<String, String> headers, @Body String body, Continuation<? super String> continuation);

   /**
    * A GET on a settings menu path, with the reply parsed into ListOfInputsResponse.
    */
   @GET("menu_native/dynamic/tv_settings/devices/name_input")
   Object listOfInputs(@HeaderMap Map<String, String> headers, Continuation<? super ListOfInputsResponse> continuation);

   @Headers({"Content-Type: application/json"})
   @PUT("pairing/start")
   Object startPairing(@Body String body, Continuation<? super PairingResponse> continuation);

   @Headers({"Content-Type: application/json"})
   @PUT("pairing/pair")
   Object submitPIN(@Body String body, Continuation<? super PairedResponse> continuation);
}
