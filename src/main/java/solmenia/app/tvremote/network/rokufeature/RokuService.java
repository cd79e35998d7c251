/*
 * Retrofit interface for a TV's HTTP control API, using suspend-style methods that ask for JSON
 * replies. Each POST puts its argument into the path: for example, keypress with key "Home" posts
 * to keypress/Home. queryTVChannels reads query/apps as a raw string.
 */
package solmenia.app.tvremote.network.rokufeature;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RokuService {
   @Headers({"Accept: application/json"})
   @POST("install/{appId}")
   Object installApp(@Path("appId") String appId, Continuation<? super Unit> continuation);

   @Headers({"Accept: application/json"})
   @POST("keypress/{key}")
   Object keypress(@Path("key") String key, Continuation<? super Unit> continuation);

   @Headers({"Accept: application/json"})
   @POST("launch/{appId}")
   Object launchApp(@Path("appId") String appId, Continuation<? super String> continuation);

   @GET("query/apps")
   @Headers({"Accept: application/json"})
   Object queryTVChannels(Continuation<? super String> continuation);
}
