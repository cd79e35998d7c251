package solmenia.app.tvremote.network;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import solmenia.app.tvremote.models.GGImageList;
import solmenia.app.tvremote.models.GGPhotoList;
import solmenia.app.tvremote.models.GGToken;

/**
 * Google OAuth token exchange (www.googleapis.com), Photos Library media items
 * (photoslibrary.googleapis.com) and Custom Search images (www.googleapis.com).
 */
public interface GoogleApiService {
   @FormUrlEncoded
   @POST("oauth2/v4/token")
   Observable<GGToken> token(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                             @Field("client_secret") String clientSecret, @Field("redirect_uri") String redirectUri,
                             @Field("code") String code);

   @GET("v1/mediaItems")
   Observable<GGPhotoList> listMedia(@Query("pageToken") String pageToken);

   @GET("customsearch/v1")
   Observable<GGImageList> searchImages(@Query("key") String key, @Query("cx") String cx, @Query("q") String query,
                                        @Query("num") int num, @Query("start") int start,
                                        @Query("searchType") String searchType);
}
