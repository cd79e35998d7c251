// Stand-in for the YouTube Data API v3 search.list (GET https://www.googleapis.com/youtube/v3/search, as
// the google-api-services-youtube client sends it): pages through the videos a test adds by maxResults
// and pageToken and keeps only the requested "fields". Any key is accepted.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public final class YouTubeServer extends StandinServer {
    private final List<JsonObject> videos = new CopyOnWriteArrayList<>();

    public YouTubeServer(int port) {
        super(port);
    }

    /** A video result; thumbnailUrl serves as its default, medium and high thumbnail. */
    public void addVideo(String videoId, String title, String channelTitle, String thumbnailUrl) {
        JsonObject id = new JsonObject();
        id.addProperty("kind", "youtube#video");
        id.addProperty("videoId", videoId);
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("default", thumbnail(thumbnailUrl, 120, 90));
        thumbnails.add("medium", thumbnail(thumbnailUrl, 320, 180));
        thumbnails.add("high", thumbnail(thumbnailUrl, 480, 360));
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", title);
        snippet.addProperty("description", "");
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("channelTitle", channelTitle);
        snippet.addProperty("liveBroadcastContent", "none");
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#searchResult");
        result.addProperty("etag", Integer.toHexString(videoId.hashCode()));
        result.add("id", id);
        result.add("snippet", snippet);
        videos.add(result);
    }

    public void clearVideos() {
        videos.clear();
    }

    @Override
    protected NanoHTTPD.Response answer(RecordedRequest request) {
        if (!request.path.equals("/youtube/v3/search") || !request.method.equals("GET")) {
            return null;
        }
        if (request.param("key") == null && request.header("Authorization") == null) {
            return googleError(403, "PERMISSION_DENIED", "The request is missing a valid API key.", "global",
                    "forbidden", null);
        }
        List<String> parts = new ArrayList<>();
        for (String value : request.paramValues("part")) {
            parts.addAll(Arrays.asList(value.replace(" ", "").split(",")));
        }
        if (parts.isEmpty()) {
            return invalid("Required parameter: part", "required", "part");
        }
        for (String p : parts) {
            if (!p.equals("id") && !p.equals("snippet")) {
                return invalid("'" + p + "'", "unknownPart", "part");
            }
        }
        Integer maxResults = intParam(request, "maxResults", 5);
        if (maxResults == null || maxResults < 0 || maxResults > 50) {
            return invalid("Invalid value '" + request.param("maxResults") + "'. Values must be within the range:"
                    + " [0, 50]", "invalidParameter", "maxResults");
        }
        Map<String, Object> fields = null;
        if (request.param("fields") != null) {
            try {
                fields = PartialResponse.parse(request.param("fields"));
            } catch (IllegalArgumentException e) {
                return invalid("Invalid field selection " + request.param("fields"), "invalidParameter", "fields");
            }
        }
        int offset = 0;
        String token = request.param("pageToken");
        if (token != null && !token.isEmpty()) {
            offset = pageOffset(token);
            if (offset < 0) {
                return invalid("The request specifies an invalid page token.", "invalidPageToken", "pageToken");
            }
        }
        List<String> types = new ArrayList<>();
        for (String value : request.paramValues("type")) {
            types.addAll(Arrays.asList(value.replace(" ", "").split(",")));
        }
        List<JsonObject> all = types.isEmpty() || types.contains("video") ? new ArrayList<>(videos) : new ArrayList<>();
        int end = Math.min(all.size(), offset + maxResults);
        JsonArray items = new JsonArray();
        for (int i = offset; i < end; i++) {
            JsonObject item = all.get(i).deepCopy();
            if (!parts.contains("snippet")) {
                item.remove("snippet");
            }
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("kind", "youtube#searchListResponse");
        body.addProperty("etag", Integer.toHexString(items.hashCode()));
        if (end < all.size()) {
            body.addProperty("nextPageToken", pageToken(end));
        }
        if (offset > 0) {
            body.addProperty("prevPageToken", pageToken(Math.max(0, offset - maxResults)));
        }
        if (request.param("regionCode") != null) {
            body.addProperty("regionCode", request.param("regionCode"));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", all.size());
        pageInfo.addProperty("resultsPerPage", maxResults);
        body.add("pageInfo", pageInfo);
        body.add("items", items);
        JsonElement answer = fields == null ? body : PartialResponse.apply(body, fields);
        return json(200, answer);
    }

    private static JsonObject thumbnail(String url, int width, int height) {
        JsonObject thumbnail = new JsonObject();
        thumbnail.addProperty("url", url);
        thumbnail.addProperty("width", width);
        thumbnail.addProperty("height", height);
        return thumbnail;
    }

    private static NanoHTTPD.Response invalid(String message, String reason, String location) {
        return googleError(400, "INVALID_ARGUMENT", message, "youtube.parameter", reason, location);
    }
}
