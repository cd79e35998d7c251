// Stand-in for the Google Photos Library API (GET https://photoslibrary.googleapis.com/v1/mediaItems):
// lists the media items a test adds, paged, to a caller with a Bearer token from GoogleOAuthServer.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public final class PhotosLibraryServer extends StandinServer {
    private final GoogleOAuthServer oauth;
    private final List<JsonObject> items = new CopyOnWriteArrayList<>();

    public PhotosLibraryServer(int port, GoogleOAuthServer oauth) {
        super(port);
        this.oauth = oauth;
    }

    /**
     * Each item gets only id, productUrl, baseUrl, mimeType and filename; a media item from the
     * Library API also carries a mediaMetadata object with its creation time and dimensions.
     */
    public void addItem(String id, String baseUrl, String filename, String mimeType) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("productUrl", "https://photos.google.com/lr/photo/" + id);
        item.addProperty("baseUrl", baseUrl);
        item.addProperty("mimeType", mimeType);
        item.addProperty("filename", filename);
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    @Override
    protected NanoHTTPD.Response answer(RecordedRequest request) {
        if (!request.path.equals("/v1/mediaItems") || !request.method.equals("GET")) {
            return null;
        }
        if (!oauth.isAuthorized(request)) {
            NanoHTTPD.Response response = googleError(401, "UNAUTHENTICATED",
                    "Request had invalid authentication credentials. Expected OAuth 2 access token, login cookie"
                            + " or other valid authentication credential.",
                    "global", "unauthorized", null);
            response.addHeader("WWW-Authenticate", "Bearer realm=\"https://accounts.google.com/\"");
            return response;
        }
        Integer pageSize = intParam(request, "pageSize", 25);
        if (pageSize == null || pageSize < 0) {
            return invalid("Invalid value at 'page_size'");
        }
        if (pageSize == 0) {
            pageSize = 25;
        }
        pageSize = Math.min(pageSize, 100);
        int offset = 0;
        String token = request.param("pageToken");
        if (token != null && !token.isEmpty()) {
            offset = pageOffset(token);
            if (offset < 0) {
                return invalid("Invalid page token.");
            }
        }
        List<JsonObject> all = new ArrayList<>(items);
        JsonObject body = new JsonObject();
        int end = Math.min(all.size(), offset + pageSize);
        if (offset < end) {
            JsonArray page = new JsonArray();
            for (JsonObject item : all.subList(offset, end)) {
                page.add(item.deepCopy());
            }
            body.add("mediaItems", page);
        }
        if (end < all.size()) {
            body.addProperty("nextPageToken", pageToken(end));
        }
        return json(200, body);
    }

    private static NanoHTTPD.Response invalid(String message) {
        return googleError(400, "INVALID_ARGUMENT", message, "global", "badRequest", null);
    }
}
