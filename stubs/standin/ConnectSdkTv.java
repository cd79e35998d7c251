// Stands in for a TV that the app reaches through ConnectSDK (an LG webOS TV, a Roku, a media renderer): on
// 127.0.0.1 it answers the SSDP search of com.connectsdk.discovery.DiscoveryManager on a UDP port and the HTTP
// calls of the ConnectSDK stand-in (protocol: com.connectsdk.service.command.HttpCommand), keeps the TV's state
// (apps, inputs, volume, mute, 3D, the media it plays, pairing) and records each request in `received` as
// "METHOD /path body" ("M-SEARCH <ST>" for a search). A media URL that it is handed is fetched like the TV's player
// would, from 127.0.0.1 on the URL's port and path (the app names its own network address), into mediaBytes with
// its Content-Type in mediaMime (the HTTP status in mediaStatus). Pairing: with pairingKey set the TV asks for that
// PIN; with confirmOnScreen set it asks the user to accept on its screen, which accept() does. Several such TVs run
// side by side, each on its own SSDP port among those that discovery searches (connectsdk.searchPort).
// Run: java standin.ConnectSdkTv <service name, e.g. "webOS TV"> <friendly name> <http port> <ssdp port>
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConnectSdkTv {
    public final List<String> received = new CopyOnWriteArrayList<>();
    public final Map<String, String> apps = new LinkedHashMap<>();
    public final Map<String, String> inputs = new LinkedHashMap<>();
    public String manufacturer = "";
    public String modelName;
    public String pairingKey;
    public boolean confirmOnScreen;
    public String input;
    public double volume = 0.5;
    public boolean mute;
    public boolean threeD;
    public String mediaUrl;
    public volatile byte[] mediaBytes;
    public volatile String mediaMime;
    public volatile int mediaStatus;
    public String mediaState = "Idle";
    public long mediaPosition;
    public long mediaDuration;
    public String launchedApp;

    private final String serviceName;
    private final String friendlyName;
    private final int httpPort;
    private final int ssdpPort;
    private final String uuid = UUID.randomUUID().toString();
    private HttpServer server;
    private DatagramSocket ssdp;
    private boolean paired;
    private int sessions;

    public ConnectSdkTv(String serviceName, String friendlyName, int httpPort, int ssdpPort) {
        this.serviceName = serviceName;
        this.friendlyName = friendlyName;
        this.httpPort = httpPort;
        this.ssdpPort = ssdpPort;
        this.modelName = serviceName;
    }

    public static void main(String[] args) throws IOException {
        new ConnectSdkTv(args[0], args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3])).start();
    }

    public ConnectSdkTv start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        server.createContext("/", this::handle);
        server.start();
        ssdp = new DatagramSocket(new InetSocketAddress(loopback, ssdpPort));
        Thread thread = new Thread(this::answerSearches, "connectsdk-tv-ssdp");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        if (ssdp != null) ssdp.close();
        if (server != null) server.stop(0);
    }

    /** The user accepts the connection on the TV's screen. */
    public synchronized void accept() {
        paired = true;
    }

    public int getHttpPort() {
        return server.getAddress().getPort();
    }

    public int getSsdpPort() {
        return ssdp.getLocalPort();
    }

    private void answerSearches() {
        byte[] buffer = new byte[4096];
        while (!ssdp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                ssdp.receive(packet);
            } catch (IOException e) {
                return;
            }
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            if (!text.startsWith("M-SEARCH")) continue;
            String searchTarget = "";
            for (String line : text.split("\r?\n")) {
                if (line.toUpperCase(Locale.ROOT).startsWith("ST:")) searchTarget = line.substring(3).trim();
            }
            received.add("M-SEARCH " + searchTarget);
            // Only ssdp:all and the exact service name get an answer here, whereas an SSDP device
            // also answers searches for upnp:rootdevice and for its own uuid.
            if (!searchTarget.equals("ssdp:all") && !searchTarget.equals(serviceName)) continue;
            // LOCATION points at "/", which handle answers with 404 through its default case,
            // whereas a UPnP device serves its description document at that address.
            byte[] answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n"
                    + "LOCATION: http://127.0.0.1:" + getHttpPort() + "/\r\n"
                    + "ST: " + serviceName + "\r\nUSN: uuid:" + uuid + "::" + serviceName + "\r\n"
                    + "X-FRIENDLY-NAME: " + friendlyName + "\r\nX-MANUFACTURER: " + manufacturer + "\r\n"
                    + "X-MODEL-NAME: " + modelName + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            try {
                ssdp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(method + " " + path + (text.isEmpty() ? "" : " " + text));
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonObject answer = new JsonObject();
        int status = 200;
        switch (method + " " + path) {
            case "GET /connect":
                answer.addProperty("pairing", paired ? "NONE" : confirmOnScreen ? "FIRST_SCREEN"
                        : pairingKey != null ? "PIN_CODE" : "NONE");
                break;
            case "POST /pair":
                paired = pairingKey != null && body.has("key") && pairingKey.equals(body.get("key").getAsString());
                if (!paired) status = 401;
                break;
            case "POST /disconnect":
            case "POST /key":
            case "POST /mouse":
            case "POST /text":
            case "POST /text/enter":
            case "POST /text/delete":
                break;
            case "GET /apps":
                reply(exchange, 200, list(apps).toString());
                return;
            case "POST /launch":
                launchedApp = body.get("id").getAsString();
                if (apps.containsKey(launchedApp)) {
                    answer.addProperty("sessionId", "app-" + ++sessions);
                } else {
                    status = 404;
                }
                break;
            case "POST /close":
                if (body.get("sessionId").getAsString().startsWith("media-")) {
                    mediaUrl = null;
                    mediaState = "Idle";
                } else {
                    launchedApp = null;
                }
                break;
            case "GET /inputs":
                reply(exchange, 200, list(inputs).toString());
                return;
            case "POST /input":
                if (inputs.containsKey(body.get("id").getAsString())) {
                    input = body.get("id").getAsString();
                } else {
                    status = 404;
                }
                break;
            case "GET /volume":
                answer.addProperty("volume", volume);
                break;
            case "POST /volume":
                volume = body.get("volume").getAsDouble();
                break;
            case "GET /mute":
                answer.addProperty("mute", mute);
                break;
            case "POST /mute":
                mute = body.get("mute").getAsBoolean();
                break;
            case "GET /3d":
                answer.addProperty("enabled", threeD);
                break;
            case "POST /3d":
                threeD = body.get("enabled").getAsBoolean();
                break;
            case "POST /media/play":
            case "POST /media/display":
                mediaUrl = body.get("url").getAsString();
                mediaState = path.endsWith("play") ? "Playing" : "Idle";
                mediaPosition = 0;
                fetchMedia(mediaUrl);
                answer.addProperty("sessionId", "media-" + ++sessions);
                break;
            case "POST /media/resume":
                mediaState = "Playing";
                break;
            case "POST /media/pause":
                mediaState = "Paused";
                break;
            case "POST /media/stop":
                mediaState = "Idle";
                break;
            case "POST /media/seek":
                mediaPosition = body.get("position").getAsLong();
                break;
            case "GET /media/position":
                answer.addProperty("position", mediaPosition);
                break;
            case "GET /media/duration":
                answer.addProperty("duration", mediaDuration);
                break;
            case "GET /media/state":
                answer.addProperty("state", mediaState);
                break;
            default:
                status = 404;
        }
        reply(exchange, status, answer.toString());
    }

    private void fetchMedia(String url) {
        mediaBytes = null;
        mediaMime = null;
        mediaStatus = 0;
        try {
            Matcher local = Pattern.compile("http://[^/:]*:(\\d+)(/.*)").matcher(url);
            if (!local.matches()) return;
            HttpURLConnection connection = (HttpURLConnection) new URL("http", "127.0.0.1",
                    Integer.parseInt(local.group(1)), local.group(2)).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            mediaStatus = connection.getResponseCode();
            mediaMime = connection.getContentType();
            try (InputStream in = connection.getInputStream()) {
                mediaBytes = in.readAllBytes();
            }
        } catch (IOException | RuntimeException e) {
            received.add("FETCH FAILED " + url + " " + e);
        }
    }

    private static JsonArray list(Map<String, String> idsAndNames) {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, String> entry : idsAndNames.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", entry.getKey());
            item.addProperty("name", entry.getValue());
            array.add(item);
        }
        return array;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
