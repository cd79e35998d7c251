// Stand-in for the Google Custom Search JSON API (GET https://www.googleapis.com/customsearch/v1):
// pages through the results a test adds that match q (a result matches when its title holds every word of q) by
// num and 1-based start, never past the 100th match, with image details when searchType=image. Any key and cx
// are accepted.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public final class CustomSearchServer extends StandinServer {
    private final List<String[]> results = new CopyOnWriteArrayList<>();

    public CustomSearchServer(int port) {
        super(port);
    }

    public void addResult(String title, String link, String thumbnailLink) {
        results.add(new String[]{title, link, thumbnailLink});
    }

    public void clearResults() {
        results.clear();
    }

    @Override
    protected NanoHTTPD.Response answer(RecordedRequest request) {
        if (!request.path.equals("/customsearch/v1") || !request.method.equals("GET")) {
            return null;
        }
        if (request.param("key") == null) {
            return googleError(403, "PERMISSION_DENIED", "Method doesn't allow unregistered callers (callers without"
                    + " established identity). Please use API Key or other form of API consumer identity to call"
                    + " this API.", "global", "forbidden", null);
        }
        String q = request.param("q");
        if (q == null || request.param("cx") == null) {
            return invalid("Request contains an invalid argument.");
        }
        Integer num = intParam(request, "num", 10);
        if (num == null || num < 1 || num > 10) {
            return invalid("Invalid value '" + request.param("num") + "'. Values must be within the range: [1, 10]");
        }
        Integer start = intParam(request, "start", 1);
        if (start == null || start < 1 || start + num - 1 > 100) {
            return invalid("Request contains an invalid argument.");
        }
        // Only searchType is read from the optional parameters; others the real API honours, such
        // as safe or lr, are ignored here.
        boolean images = "image".equals(request.param("searchType"));
        List<String[]> all = new ArrayList<>();
        for (String[] result : results) {
            if (matches(result[0], q)) all.add(result);
        }
        int total = Math.min(all.size(), 100);
        int end = Math.min(total, start - 1 + num);

        JsonObject body = new JsonObject();
        body.addProperty("kind", "customsearch#search");
        JsonObject queries = new JsonObject();
        queries.add("request", query(q, num, start, total, images));
        if (end < total) {
            queries.add("nextPage", query(q, num, end + 1, total, images));
        }
        body.add("queries", queries);
        JsonObject info = new JsonObject();
        info.addProperty("totalResults", String.valueOf(all.size()));
        body.add("searchInformation", info);
        if (start - 1 < end) {
            JsonArray items = new JsonArray();
            for (String[] result : all.subList(start - 1, end)) {
                items.add(item(result, images));
            }
            body.add("items", items);
        }
        return json(200, body);
    }

    private static boolean matches(String title, String q) {
        String lowerTitle = title.toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!lowerTitle.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static JsonArray query(String q, int num, int start, int total, boolean images) {
        JsonObject query = new JsonObject();
        query.addProperty("totalResults", String.valueOf(total));
        query.addProperty("searchTerms", q);
        query.addProperty("count", num);
        query.addProperty("startIndex", start);
        if (images) {
            query.addProperty("searchType", "image");
        }
        JsonArray list = new JsonArray();
        list.add(query);
        return list;
    }

    private static JsonObject item(String[] result, boolean images) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", "customsearch#result");
        item.addProperty("title", result[0]);
        // htmlTitle and snippet both repeat the plain title in this stub, while the real API marks
        // matched terms with <b> tags in htmlTitle and gives an excerpt of the page as snippet.
        item.addProperty("htmlTitle", result[0]);
        item.addProperty("link", result[1]);
        String host;
        try {
            host = URI.create(result[1]).getHost();
        } catch (IllegalArgumentException e) {
            host = null;
        }
        item.addProperty("displayLink", host);
        item.addProperty("snippet", result[0]);
        if (images) {
            // The real image object also carries sizes such as height, width, byteSize and the
            // thumbnail's height and width; this stub gives only the two links.
            JsonObject image = new JsonObject();
            image.addProperty("contextLink", result[1]);
            image.addProperty("thumbnailLink", result[2]);
            item.add("image", image);
        }
        return item;
    }

    private static NanoHTTPD.Response invalid(String message) {
        return googleError(400, "INVALID_ARGUMENT", message, "global", "badRequest", null);
    }
}
