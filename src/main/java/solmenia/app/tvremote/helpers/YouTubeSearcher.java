/*
 * Builds one reusable YouTube Data API search request for videos and turns its results into
 * YTVideoItem objects. The constructor sets the requested parts and the API key from
 * NDKNativeKeyHelper. It also sets the result type to video, a field mask that trims the response,
 * and the device country as region code. The query field is not applied to the request here.
 * SearchResultParser.toVideoItems walks a result iterator and keeps only video entries.
 */
package solmenia.app.tvremote.helpers;

import android.content.Context;
import android.os.Build;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;

import app.media.CertHeaderInitializer;

import solmenia.app.tvremote.models.YTVideoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class YouTubeSearcher {
   public String query;
   public YouTube.Search.List searchList;

   static {
      new YouTubeSearcher.SearchResultParser();
   }

   public YouTubeSearcher(Context context) {
      // The googleapis.url system property can override the root URL; otherwise the library
      // default is used. CertHeaderInitializer, built from the context, is the request initializer
      // run on each HTTP request.
      YouTube youTube = (new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), new CertHeaderInitializer(context))).setRootUrl(System.getProperty("googleapis.url", YouTube.DEFAULT_ROOT_URL)).setApplicationName("SearchYoutube").build();

      try {
         YouTube.Search.List list = youTube.search().list(java.util.Collections.singletonList("id,snippet"));
         this.searchList = list;
         if (list != null) {
            NDKNativeKeyHelper helper = NDKNativeKeyHelper.holder.getInstance();
            list.setKey(helper.decryptApiKey());
         }

         list = this.searchList;
         if (list != null) {
            list.setType(java.util.Collections.singletonList("video"));
         }

         list = this.searchList;
         if (list != null) {
            // The mask must cover every property toVideoItems reads: kind, videoId, title,
            // channelTitle and the medium thumbnail URL. Anything left out comes back null.
            list.setFields("nextPageToken,items(id/kind,id/videoId,snippet/title,snippet/channelTitle,snippet/thumbnails/medium/url)");
         }

         Locale locale;
         // getLocales() exists only from API 24, so older versions fall back to the single locale
         // field. In both cases the first, preferred locale decides the region.
         if (Build.VERSION.SDK_INT >= 24) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
         } else {
            locale = context.getResources().getConfiguration().locale;
         }

         // For example, a device set to en_US gives region code "US".
         String country = locale.getCountry();
         list = this.searchList;
         if (list != null) {
            list.setRegionCode(country);
         }
      } catch (IOException e) {
         // the search request stays unconfigured
      }
   }

   public static final class SearchResultParser {
      public static final ArrayList<YTVideoItem> toVideoItems(Iterator<? extends SearchResult> searchResults) {
         ArrayList<YTVideoItem> items = new ArrayList<>();
         // An empty iterator only prints a notice to standard output; the method still returns an
         // empty list.
         if (!searchResults.hasNext()) {
            System.out.println(" There aren't any results for your query.");
         }

         while(searchResults.hasNext()) {
            SearchResult singleVideo = (SearchResult)searchResults.next();
            ResourceId id = singleVideo.getId();
            // Entries of any other kind, such as channels or playlists, are skipped.
            // Objects.equals also tolerates a null kind.
            if (Objects.equals(id.getKind(), "youtube#video")) {
               Thumbnail thumbnail = singleVideo.getSnippet().getThumbnails().getMedium();
               String videoId = singleVideo.getId().getVideoId();
               String title = singleVideo.getSnippet().getTitle();
               String channelTitle = singleVideo.getSnippet().getChannelTitle();
               String url = thumbnail.getUrl();
               items.add(new YTVideoItem(videoId, title, channelTitle, url));
            }
         }

         return items;
      }
   }
}
