// One request a TV stand-in got: the HTTP method (or the socket message kind), the path, the
// query, the headers (looked up in any case) and the body.
package standin.tv;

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

    @Override
    public String toString() {
        return method + " " + path + (query != null ? "?" + query : "") + " " + body;
    }
}
