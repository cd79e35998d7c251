// One request a TV stand-in got: the HTTP method (or the socket message kind), the path, the
// query, the headers (looked up in any case) and the body.
package standin.tv;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class Request {
    public final String method;
    public final String path;
    public final String query;
    public final Map<String, String> headers;
    public final String body;

    public Request(String method, String path, String query, Map<String, String> headers, String body) {
        this.method = method;
        this.path = path;
        this.query = query;
        TreeMap<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        map.putAll(headers);
        this.headers = Collections.unmodifiableMap(map);
        this.body = body;
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** The first value of a query parameter, decoded; null when the query has none. */
    public String param(String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return method + " " + path + (query != null ? "?" + query : "") + " " + body;
    }
}
