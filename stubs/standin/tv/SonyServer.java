// Stand-in for a Sony Bravia TV's REST API and IRCC remote (HTTP, port 80 on a real TV): PIN
// registration through accessControl actRegister, the app list, app launch and text entry through
// appControl, and IRCC key codes, as the app's SonyService and sony.api calls send them.
package standin.tv;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers only POST on the loopback address; every other method gets 405. actRegister from an
 * unknown clientid needs Basic authorization with an empty user and the current pin, otherwise it
 * gets 401 and sets pinShown. A successful register adds a random hex session that is sent back as
 * the auth cookie. appControl and IRCC requests are served only when their Cookie header carries
 * one of these sessions. JSON-RPC errors come back as an error array with HTTP 200, except the 401
 * and 403 cases. Only the auth cookie opens appControl and IRCC here: a pre-shared key header,
 * which a Bravia set up for one accepts, gets 403.
 */
public final class SonyServer extends HttpStandIn {

    public static final class App {
        public final String title;
        public final String uri;
        public final String icon;

        public App(String title, String uri, String icon) {
            this.title = title;
            this.uri = uri;
            this.icon = icon;
        }
    }

    private static final Pattern IRCC_CODE = Pattern.compile("<IRCCCode>([^<]*)</IRCCCode>");
    private static final Pattern AUTH_COOKIE = Pattern.compile("(?:^|[;,]\\s*)auth=([^;,\\s]+)");

    /** The PIN the TV shows when an unknown client asks to register. */
    public volatile String pin = "0000";
    public final List<App> apps = new CopyOnWriteArrayList<>();
    /** Client ids registered so far (actRegister from one of them needs no PIN again). */
    public final Set<String> registeredClients = new CopyOnWriteArraySet<>();
    /** auth cookie values handed out. */
    public final Set<String> sessions = new CopyOnWriteArraySet<>();
    /** IRCC codes received with a valid session, in order. */
    public final List<String> irccCodes = new CopyOnWriteArrayList<>();
    public volatile boolean pinShown;
    public volatile String activeApp;
    public volatile String textForm = "";

    private final SecureRandom random = new SecureRandom();

    public SonyServer(int port) {
        super(port);
    }

    /** Runs the stand-in on the port given (the TV's own port when none is) until the process ends. */
    public static void main(String[] args) throws Exception {
        SonyServer server = new SonyServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        server.start();
        System.out.println("SonyServer listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    @Override
    protected Reply answer(Request request) {
        if (!request.method.equals("POST")) {
            return new Reply(405, null, "");
        }
        switch (request.path) {
            case "/sony/accessControl":
                return accessControl(request);
            case "/sony/appControl":
                return appControl(request);
            case "/sony/IRCC":
                return ircc(request);
            default:
                return new Reply(404, null, "");
        }
    }

    private Reply accessControl(Request request) {
        JsonObject call = parse(request.body);
        if (call == null) {
            return error(null, 3, "Illegal Argument");
        }
        JsonElement id = call.get("id");
        if (!"actRegister".equals(string(call, "method"))) {
            return error(id, 12, "No Such Method");
        }
        String clientId = null;
        JsonArray params = call.has("params") && call.get("params").isJsonArray() ? call.getAsJsonArray("params") : null;
        if (params != null && params.size() > 0 && params.get(0).isJsonObject()) {
            clientId = string(params.get(0).getAsJsonObject(), "clientid");
        }
        if (clientId == null) {
            return error(id, 3, "Illegal Argument");
        }
        if (!registeredClients.contains(clientId)) {
            if (!pinMatches(request.header("Authorization"))) {
                pinShown = true;
                return new Reply(401, "application/json", error(id, 401, "Unauthorized").body);
            }
            registeredClients.add(clientId);
            pinShown = false;
        }
        String session = newToken();
        sessions.add(session);
        return result(id, new JsonArray())
                .header("Set-Cookie", "auth=" + session + "; Path=/sony/; Max-Age=1209600");
    }

    private boolean pinMatches(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        try {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            return decoded.equals(":" + pin);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private Reply appControl(Request request) {
        JsonObject call = parse(request.body);
        if (call == null) {
            return error(null, 3, "Illegal Argument");
        }
        JsonElement id = call.get("id");
        if (!hasSession(request)) {
            return new Reply(403, "application/json", error(id, 403, "Forbidden").body);
        }
        JsonArray params = call.has("params") && call.get("params").isJsonArray() ? call.getAsJsonArray("params") : new JsonArray();
        String method = string(call, "method");
        if ("getApplicationList".equals(method)) {
            JsonArray list = new JsonArray();
            for (App app : apps) {
                JsonObject item = new JsonObject();
                item.addProperty("title", app.title);
                item.addProperty("uri", app.uri);
                item.addProperty("icon", app.icon);
                list.add(item);
            }
            JsonArray result = new JsonArray();
            result.add(list);
            return result(id, result);
        }
        if ("setActiveApp".equals(method)) {
            String uri = params.size() > 0 && params.get(0).isJsonObject() ? string(params.get(0).getAsJsonObject(), "uri") : null;
            if (uri == null) {
                return error(id, 3, "Illegal Argument");
            }
            for (App app : apps) {
                if (app.uri.equals(uri)) {
                    activeApp = uri;
                    return result(id, new JsonArray());
                }
            }
            return error(id, 7, "Illegal State");
        }
        if ("setTextForm".equals(method)) {
            String text = null;
            if (params.size() > 0) {
                JsonElement param = params.get(0);
                if (param.isJsonPrimitive()) {
                    text = param.getAsString();
                } else if (param.isJsonObject()) {
                    text = string(param.getAsJsonObject(), "text");
                }
            }
            if (text == null) {
                return error(id, 3, "Illegal Argument");
            }
            textForm = text;
            return result(id, new JsonArray());
        }
        return error(id, 12, "No Such Method");
    }

    private Reply ircc(Request request) {
        String action = request.header("SOAPACTION");
        if (action == null || !action.contains("urn:schemas-sony-com:service:IRCC:1#X_SendIRCC")) {
            return new Reply(500, "text/xml; charset=\"utf-8\"", soapFault(401, "Invalid Action"));
        }
        if (!hasSession(request)) {
            return new Reply(403, null, "");
        }
        Matcher matcher = IRCC_CODE.matcher(request.body);
        if (!matcher.find() || matcher.group(1).trim().isEmpty()) {
            return new Reply(500, "text/xml; charset=\"utf-8\"", soapFault(402, "Invalid Args"));
        }
        irccCodes.add(matcher.group(1).trim());
        return new Reply(200, "text/xml; charset=\"utf-8\"", "<?xml version=\"1.0\"?>\n"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"></u:X_SendIRCCResponse></s:Body></s:Envelope>");
    }

    private static String soapFault(int code, String description) {
        return "<?xml version=\"1.0\"?>\n"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>"
                + "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code + "</errorCode>"
                + "<errorDescription>" + description + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>";
    }

    private boolean hasSession(Request request) {
        String cookie = request.header("Cookie");
        if (cookie == null) {
            return false;
        }
        Matcher matcher = AUTH_COOKIE.matcher(cookie);
        while (matcher.find()) {
            if (sessions.contains(matcher.group(1))) {
                return true;
            }
        }
        return false;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement element = new Gson().getAdapter(JsonElement.class).fromJson(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static Reply result(JsonElement id, JsonArray result) {
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.add("id", id);
        return new Reply(200, "application/json", reply.toString());
    }

    private static Reply error(JsonElement id, int code, String message) {
        JsonArray error = new JsonArray();
        error.add(new JsonPrimitive(code));
        error.add(new JsonPrimitive(message));
        JsonObject reply = new JsonObject();
        reply.add("error", error);
        reply.add("id", id);
        return new Reply(200, "application/json", reply.toString());
    }
}
