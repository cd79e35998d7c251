package solmenia.app.tvremote.network;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import y8.m_2;

public interface IPTVService {
   /**
    * Streaming leaves the body unbuffered, so the caller reads the download as it arrives.
    */
   @Streaming
   @GET
   m_2<Response<ResponseBody>> downloadFile(@Url String url);
}
