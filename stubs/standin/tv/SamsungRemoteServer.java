// Stand-in for a Samsung TV's websocket remote (ws, port 8001 on a real TV; 8002 is its wss twin):
// the samsung.remote.control channel with its connect token, remote key/text/mouse messages and the
// installed-app, app-icon and app-launch events, as the app's SamsungSocket and
// SamsungRemoteController send and read them.
package standin.tv;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Serves the remote channel as plain ws on the loopback address only, without the TLS that a real
 * TV's wss port uses. start blocks until onStart runs or a server-level error arrives, for at most
 * ten seconds. onOpen records the handshake and closes any path other than CHANNEL_PATH with code
 * 1008. A client with no known token is then either sent ms.channel.unauthorized and closed, or
 * given a new eight-digit token in the ms.channel.connect event. onMessage records each text
 * frame, parses it as JSON and hands ms.remote.control to remoteControl and ms.channel.emit to
 * emit, which fill keys, texts and launchedApps or answer with the apps list.
 */
public final class SamsungRemoteServer {

    public static final class App {
        public final String appId;
        public final int appType;
        public final String name;
        public final String iconPath;
        /** The icon file's bytes, sent base64 for ed.apps.icon; null when the TV has none. */
        public final byte[] icon;

        public App(String appId, int appType, String name, String iconPath, byte[] icon) {
            this.appId = appId;
            this.appType = appType;
            this.name = name;
            this.iconPath = iconPath;
            this.icon = icon;
        }
    }

    public static final String CHANNEL_PATH = "/api/v2/channels/samsung.remote.control";

    /** Every handshake (method "OPEN", path and query) and every text frame (method "TEXT", body). */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public final List<App> apps = new CopyOnWriteArrayList<>();
    /** Tokens of the clients this TV has allowed; a connect with one of them keeps it. */
    public final Set<String> tokens = new CopyOnWriteArraySet<>();
    /** Keys clicked (DataOfCmd of SendRemoteKey Click), in order. */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    /** Text typed (SendInputString, decoded), in order. */
    public final List<String> texts = new CopyOnWriteArrayList<>();
    public final List<String> launchedApps = new CopyOnWriteArrayList<>();
    /** The viewer's answer to the TV's "allow this device?" prompt for a client without a known token. */
    public volatile boolean allowNewClients = true;

    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    private Server server;

    public SamsungRemoteServer(int port) {
        this.requestedPort = port;
    }

    /** Runs the stand-in on the port given (the TV's own port when none is) until the process ends. */
    public static void main(String[] args) throws Exception {
        SamsungRemoteServer server = new SamsungRemoteServer(args.length > 0 ? Integer.parseInt(args[0]) : 8001);
        server.start();
        System.out.println("SamsungRemoteServer listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        server = new Server(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
        server.setReuseAddr(true);
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS) || server.failure != null) {
                throw new IOException("websocket server did not start", server.failure);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public synchronized void stop() {
        if (server != null) {
            try {
                server.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = null;
        }
    }

    public int getPort() {
        return server.getPort();
    }

    private final class Server extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            String[] target = target(handshake.getResourceDescriptor());
            Map<String, String> headers = new LinkedHashMap<>();
            handshake.iterateHttpFields().forEachRemaining(name -> headers.put(name, handshake.getFieldValue(name)));
            requests.add(new Request("OPEN", target[0], target[1], headers, ""));
            if (!CHANNEL_PATH.equals(target[0])) {
                conn.close(1008, "Unknown channel");
                return;
            }
            String token = query(target[1]).get("token");
            if (token == null || !tokens.contains(token)) {
                // The prompt is answered at once from allowNewClients, with no wait for a viewer
                // to answer it as on a real TV.
                if (!allowNewClients) {
                    JsonObject denied = new JsonObject();
                    denied.addProperty("event", "ms.channel.unauthorized");
                    conn.send(denied.toString());
                    conn.close(1000, "Unauthorized");
                    return;
                }
                token = String.valueOf(10_000_000 + random.nextInt(90_000_000));
                tokens.add(token);
            }
            JsonObject client = new JsonObject();
            client.addProperty("id", Long.toHexString(random.nextLong()));
            client.addProperty("isHost", false);
            client.addProperty("connectTime", System.currentTimeMillis());
            String name = query(target[1]).get("name");
            JsonObject attributes = new JsonObject();
            attributes.addProperty("name", name);
            client.add("attributes", attributes);
            JsonArray clients = new JsonArray();
            clients.add(client);
            JsonObject data = new JsonObject();
            data.add("clients", clients);
            data.addProperty("id", client.get("id").getAsString());
            data.addProperty("token", token);
            JsonObject event = new JsonObject();
            event.add("data", data);
            event.addProperty("event", "ms.channel.connect");
            conn.send(event.toString());
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            String[] target = target(conn.getResourceDescriptor());
            requests.add(new Request("TEXT", target[0], target[1], Collections.emptyMap(), message));
            JsonObject call;
            try {
                JsonElement element = new Gson().getAdapter(JsonElement.class).fromJson(message);
                if (element == null || !element.isJsonObject()) {
                    return;
                }
                call = element.getAsJsonObject();
            } catch (Exception e) {
                return;
            }
            JsonObject params = call.get("params") != null && call.get("params").isJsonObject() ? call.getAsJsonObject("params") : new JsonObject();
            String method = string(call, "method");
            if ("ms.remote.control".equals(method)) {
                remoteControl(params);
            } else if ("ms.channel.emit".equals(method)) {
                emit(conn, params);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }
    }

    private void remoteControl(JsonObject params) {
        String type = string(params, "TypeOfRemote");
        if ("SendRemoteKey".equals(type) && "Click".equals(string(params, "Cmd"))) {
            keys.add(string(params, "DataOfCmd"));
        } else if ("SendInputString".equals(type) && "base64".equals(string(params, "DataOfCmd"))) {
            String cmd = string(params, "Cmd");
            try {
                texts.add(new String(Base64.getMimeDecoder().decode(cmd), StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                // not base64: the TV types nothing
            }
        }
    }

    private void emit(WebSocket conn, JsonObject params) {
        String event = string(params, "event");
        JsonElement data = params.get("data");
        if ("ed.installedApp.get".equals(event)) {
            JsonArray list = new JsonArray();
            for (App app : apps) {
                JsonObject item = new JsonObject();
                item.addProperty("appId", app.appId);
                item.addProperty("app_type", app.appType);
                item.addProperty("icon", app.iconPath);
                item.addProperty("is_lock", 0);
                item.addProperty("name", app.name);
                list.add(item);
            }
            JsonObject inner = new JsonObject();
            inner.add("data", list);
            conn.send(event(event, inner).toString());
        } else if ("ed.apps.icon".equals(event) && data != null && data.isJsonObject()) {
            String iconPath = string(data.getAsJsonObject(), "iconPath");
            String image = "";
            for (App app : apps) {
                if (app.iconPath != null && app.iconPath.equals(iconPath) && app.icon != null) {
                    image = Base64.getEncoder().encodeToString(app.icon);
                    break;
                }
            }
            JsonObject inner = new JsonObject();
            inner.addProperty("iconPath", iconPath);
            inner.addProperty("imageBase64", image);
            conn.send(event(event, inner).toString());
        } else if ("ed.apps.launch".equals(event) && data != null && data.isJsonObject()) {
            String appId = string(data.getAsJsonObject(), "appId");
            int code = 404;
            for (App app : apps) {
                if (app.appId.equals(appId)) {
                    launchedApps.add(appId);
                    code = 200;
                    break;
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("data", code);
            reply.addProperty("event", event);
            reply.addProperty("from", "host");
            conn.send(reply.toString());
        }
    }

    private static JsonObject event(String name, JsonObject data) {
        JsonObject event = new JsonObject();
        event.add("data", data);
        event.addProperty("event", name);
        event.addProperty("from", "host");
        return event;
    }

    /** Splits a request target into its path and its raw query (null when there is none). */
    private static String[] target(String descriptor) {
        int mark = descriptor.indexOf('?');
        return mark < 0 ? new String[]{descriptor, null} : new String[]{descriptor.substring(0, mark), descriptor.substring(mark + 1)};
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new LinkedHashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(decode(name), decode(value));
        }
        return values;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
