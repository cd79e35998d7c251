// Stand-in for the YouTube Data API v3 search.list (GET https://www.googleapis.com/youtube/v3/search, as
// the google-api-services-youtube client sends it): pages through the videos a test adds by maxResults
// and pageToken and keeps only the requested "fields". Any key is accepted. A search matches the videos whose
// title holds every word of q. It stands in for YouTube's watch pages too (GET https://youtube.com/watch?v=<id>):
// the page's player response lists the streams a test adds to a video, each served at /videoplayback.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public final class YouTubeServer extends StandinServer {
    private final List<JsonObject> videos = new CopyOnWriteArrayList<>();
    private final Map<String, List<Stream>> streams = new ConcurrentHashMap<>();

    private static final class Stream {
        final int itag;
        final String mimeType;
        final byte[] bytes;

        Stream(int itag, String mimeType, byte[] bytes) {
            this.itag = itag;
            this.mimeType = mimeType;
            this.bytes = bytes;
        }
    }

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
        // The description is always empty in this stub, while a real search result's snippet
        // carries text from the video's description.
        snippet.addProperty("description", "");
        snippet.add("thumbnails", thumbnails);
        snippet.addProperty("channelTitle", channelTitle);
        // liveBroadcastContent is always "none" here, whereas YouTube reports "live" or "upcoming"
        // for broadcasts.
        snippet.addProperty("liveBroadcastContent", "none");
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#searchResult");
        result.addProperty("etag", Integer.toHexString(videoId.hashCode()));
        result.add("id", id);
        result.add("snippet", snippet);
        videos.add(result);
    }

    /** A stream of an added video in the format itag (e.g. 18 or 22 for MP4 with sound), served at /videoplayback. */
    public void addStream(String videoId, int itag, String mimeType, byte[] bytes) {
        streams.computeIfAbsent(videoId, id -> new CopyOnWriteArrayList<>()).add(new Stream(itag, mimeType, bytes));
    }

    public void clearVideos() {
        videos.clear();
    }

    @Override
    protected NanoHTTPD.Response answer(RecordedRequest request) {
        if (request.method.equals("GET") && request.path.equals("/watch")) {
            return watchPage(request);
        }
        if (request.method.equals("GET") && request.path.equals("/videoplayback")) {
            return videoPlayback(request);
        }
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
        List<JsonObject> all = new ArrayList<>();
        // Only added videos can match, so a search without a type filter never returns channels or
        // playlists, unlike YouTube, which mixes all three kinds into its results.
        if (types.isEmpty() || types.contains("video")) {
            for (JsonObject video : videos) {
                if (matches(video, request.param("q"))) {
                    all.add(video);
                }
            }
        }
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
        // totalResults is the exact count of matching videos here, while YouTube documents this
        // value as an approximation.
        pageInfo.addProperty("totalResults", all.size());
        pageInfo.addProperty("resultsPerPage", maxResults);
        body.add("pageInfo", pageInfo);
        body.add("items", items);
        JsonElement answer = fields == null ? body : PartialResponse.apply(body, fields);
        return json(200, answer);
    }

    private static boolean matches(JsonObject video, String q) {
        String title = video.getAsJsonObject("snippet").get("title").getAsString().toLowerCase(Locale.ROOT);
        for (String word : q == null ? new String[0] : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!title.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private JsonObject video(String videoId) {
        for (JsonObject video : videos) {
            if (video.getAsJsonObject("id").get("videoId").getAsString().equals(videoId)) {
                return video;
            }
        }
        return null;
    }

    private NanoHTTPD.Response watchPage(RecordedRequest request) {
        String videoId = request.param("v");
        JsonObject video = videoId == null ? null : video(videoId);
        JsonObject status = new JsonObject();
        JsonObject player = new JsonObject();
        player.add("playabilityStatus", status);
        if (video == null) {
            status.addProperty("status", "ERROR");
            status.addProperty("reason", "Video unavailable");
        } else {
            status.addProperty("status", "OK");
            JsonArray formats = new JsonArray();
            for (Stream stream : streams.getOrDefault(videoId, new ArrayList<>())) {
                JsonObject format = new JsonObject();
                format.addProperty("itag", stream.itag);
                format.addProperty("url", "http://" + request.header("Host") + "/videoplayback?id=" + videoId
                        + "&itag=" + stream.itag);
                format.addProperty("mimeType", stream.mimeType);
                format.addProperty("contentLength", String.valueOf(stream.bytes.length));
                formats.add(format);
            }
            // Only "formats" is filled, so the player response lacks the "adaptiveFormats" list
            // that real watch pages also carry.
            JsonObject streamingData = new JsonObject();
            streamingData.add("formats", formats);
            player.add("streamingData", streamingData);
            JsonObject details = new JsonObject();
            details.addProperty("videoId", videoId);
            details.addProperty("title", video.getAsJsonObject("snippet").get("title").getAsString());
            details.addProperty("author", video.getAsJsonObject("snippet").get("channelTitle").getAsString());
            player.add("videoDetails", details);
        }
        String page = "<!DOCTYPE html><html><head><title>YouTube</title></head><body><script>"
                + "var ytInitialPlayerResponse = " + player + ";</script></body></html>";
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html; charset=utf-8", page);
    }

    private NanoHTTPD.Response videoPlayback(RecordedRequest request) {
        for (Stream stream : streams.getOrDefault(String.valueOf(request.param("id")), new ArrayList<>())) {
            if (String.valueOf(stream.itag).equals(request.param("itag"))) {
                // The whole stream is always sent with status 200 and any Range header is ignored,
                // whereas YouTube's video servers honour byte ranges with partial responses.
                return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, stream.mimeType,
                        new java.io.ByteArrayInputStream(stream.bytes), stream.bytes.length);
            }
        }
        return text(403, "Forbidden");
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
