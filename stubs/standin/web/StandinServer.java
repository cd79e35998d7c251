// Base of the web-service stand-ins in this package (stands in for no service itself): an HTTP server
// on 127.0.0.1 that records every request and answers it with the service's own rules. Services that
// share one real host can be served on one port with join().
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import fi.iki.elonen.NanoHTTPD;

public abstract class StandinServer {
    private final NanoHTTPD http;
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<StandinServer> joined = new CopyOnWriteArrayList<>();

    protected StandinServer(int port) {
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return handle(session);
            }
        };
    }

    public void start() throws IOException {
        http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    }

    public void stop() {
        http.stop();
    }

    public int getPort() {
        return http.getListeningPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public List<RecordedRequest> getRequests() {
        return new ArrayList<>(requests);
    }

    public void clearRequests() {
        requests.clear();
    }

    /** Serves the other stand-in's paths on this server's port too; it records what it answers. */
    public void join(StandinServer other) {
        joined.add(other);
    }

    /** The service's answer, or null when the path is not one of the service's. */
    protected abstract NanoHTTPD.Response answer(RecordedRequest request);

    private NanoHTTPD.Response handle(NanoHTTPD.IHTTPSession session) {
        RecordedRequest request;
        try {
            request = new RecordedRequest(session);
        } catch (IOException | RuntimeException e) {
            return text(400, "Bad Request");
        }
        NanoHTTPD.Response response = answer(request);
        if (response != null) {
            requests.add(request);
            return response;
        }
        for (StandinServer other : joined) {
            response = other.answer(request);
            if (response != null) {
                other.requests.add(request);
                return response;
            }
        }
        requests.add(request);
        return text(404, "Not Found");
    }

    protected static NanoHTTPD.Response json(int status, JsonElement body) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.lookup(status),
                "application/json; charset=UTF-8", body.toString());
    }

    protected static NanoHTTPD.Response text(int status, String body) {
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.lookup(status),
                "text/plain; charset=UTF-8", body);
    }

    /** The error body of the Google JSON APIs. */
    protected static NanoHTTPD.Response googleError(int code, String status, String message, String domain,
                                                    String reason, String location) {
        JsonObject detail = new JsonObject();
        detail.addProperty("message", message);
        detail.addProperty("domain", domain);
        detail.addProperty("reason", reason);
        if (location != null) {
            detail.addProperty("location", location);
            detail.addProperty("locationType", "parameter");
        }
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        error.addProperty("status", status);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return json(code, body);
    }

    protected static String pageToken(int offset) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("offset:" + offset).getBytes(StandardCharsets.UTF_8));
    }

    /** The offset a page token stands for, or -1 when it is not a token this server made. */
    protected static int pageOffset(String token) {
        try {
            String plain = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
            return plain.startsWith("offset:") ? Integer.parseInt(plain.substring(7)) : -1;
        } catch (IllegalArgumentException e) {
            return -1;
        }
    }

    /** An integer parameter, its default when absent, or null when it is not a number. */
    protected static Integer intParam(RecordedRequest request, String name, int absent) {
        String value = request.param(name);
        if (value == null) {
            return absent;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
