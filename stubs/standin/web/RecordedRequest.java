// One HTTP request as a web-service stand-in in this package received it (stands in for nothing itself):
// method, path, raw query, decoded query and form parameters, headers (names in lower case) and body.
package standin.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public final class RecordedRequest {
    public final String method;
    public final String path;
    public final String query;
    /** The first value of each parameter. */
    public final Map<String, String> params;
    private final Map<String, List<String>> allParams = new LinkedHashMap<>();
    public final Map<String, String> headers;
    public final String body;
    final byte[] bodyBytes;
    final NanoHTTPD.IHTTPSession session;

    RecordedRequest(NanoHTTPD.IHTTPSession session) throws IOException {
        this.session = session;
        method = session.getMethod() == null ? "" : session.getMethod().name();
        path = session.getUri();
        query = session.getQueryParameterString();
        headers = Collections.unmodifiableMap(new LinkedHashMap<>(session.getHeaders()));
        bodyBytes = readBody(session.getInputStream(), headers.get("content-length"));
        body = new String(bodyBytes, StandardCharsets.UTF_8);
        decodeForm(query, allParams);
        String type = headers.get("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(body, allParams);
        }
        Map<String, String> p = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : allParams.entrySet()) {
            p.put(e.getKey(), e.getValue().get(0));
        }
        params = Collections.unmodifiableMap(p);
    }

    public String param(String name) {
        return params.get(name);
    }

    /** Every value of a repeated parameter, in order. */
    public List<String> paramValues(String name) {
        List<String> values = allParams.get(name);
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    @Override
    public String toString() {
        return method + " " + path + (query == null ? "" : "?" + query);
    }

    private static byte[] readBody(InputStream in, String contentLength) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long left = contentLength == null ? 0 : Long.parseLong(contentLength.trim());
        byte[] buf = new byte[8192];
        while (left > 0) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, left));
            if (n < 0) {
                break;
            }
            out.write(buf, 0, n);
            left -= n;
        }
        return out.toByteArray();
    }

    private static void decodeForm(String form, Map<String, List<String>> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }
}
