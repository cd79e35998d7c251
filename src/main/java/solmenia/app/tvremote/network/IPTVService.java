/*
 * Retrofit endpoint that fetches a file from an absolute URL given per call. @Streaming hands back
 * the body unbuffered, wrapped in an RxJava Observable of the full Response.
 */
package solmenia.app.tvremote.network;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import io.reactivex.Observable;


public interface IPTVService {
   @Streaming
   @GET
   Observable<Response<ResponseBody>> downloadFile(@Url String url);
}
