/*
 * Retrofit interface for a TV's HTTP control endpoints, with suspend-style methods that return the
 * full Retrofit Response so callers can check the status and headers. The caller supplies both the
 * header map and the prebuilt body string. getApps, launchApp and sendText share one appControl
 * path and differ only in the body sent and how the reply is typed.
 */
package solmenia.app.tvremote.network.sony;

import com.google.gson.JsonObject;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SonyService {
   @POST("sony/appControl")
   Object getApps(@HeaderMap Map<String, String> headers, @Body String body, Continuation<? super Response<String>> continuation);

   @POST("sony/appControl")
   Object launchApp(@HeaderMap Map<String, String> headers, @Body String body, Continuation<? super Response<JsonObject>> continuation);

   @POST("sony/accessControl")
   Object register(@HeaderMap Map<String, String> headers, @Body String body, Continuation<? super Response<JsonObject>> continuation);

   /**
    * Posts to the IRCC path and keeps the reply as a raw string rather than a JsonObject.
    */
   @POST("sony/IRCC")
   Object sendCommand(@HeaderMap Map<String, String> headers, @Body String body, Continuation<? super Response<String>> continuation);

   @POST("sony/appControl")
   Object sendText(@HeaderMap Map<String, String> headers, @Body String body, Continuation<? super Response<JsonObject>> continuation);
}
