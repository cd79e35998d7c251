// Stand-in for the screen-mirroring relay, a Socket.IO server (Socket.IO protocol v5 over Engine.IO v4,
// as socket.io-client 2.x speaks it) that the app emits "redirect" {code, message} to: serves the
// /socket.io/ endpoint over HTTP long-polling and websocket (with the polling-to-websocket upgrade),
// connects namespaces, pings, and records each event received with its JSON arguments.
package standin.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import fi.iki.elonen.NanoHTTPD;

public final class RelayServer extends StandinServer {
    public static final int PING_INTERVAL = 25000;
    public static final int PING_TIMEOUT = 20000;
    private static final String SEPARATOR = "\u001e";
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    public static final class Event {
        public final String namespace;
        public final String name;
        public final JsonArray args;

        Event(String namespace, String name, JsonArray args) {
            this.namespace = namespace;
            this.name = name;
            this.args = args;
        }

        @Override
        public String toString() {
            return namespace + " " + name + " " + args;
        }
    }

    private final class Session {
        final String sid = newId();
        final BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        final Set<String> namespaces = ConcurrentHashMap.newKeySet();
        volatile OutputStream ws;
        volatile boolean probing;
        volatile boolean upgraded;
        volatile boolean closed;
        volatile long lastSeen = System.currentTimeMillis();

        synchronized void send(String packet) {
            OutputStream out = ws;
            if (upgraded && out != null) {
                try {
                    writeFrame(out, 1, packet.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    close();
                }
            } else {
                queue.add(packet);
            }
        }

        void close() {
            closed = true;
            sessions.remove(sid);
            queue.add("1");
            OutputStream out = ws;
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<Event> events = new CopyOnWriteArrayList<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private ScheduledExecutorService pinger;

    public RelayServer(int port) {
        super(port);
    }

    public List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public void clearEvents() {
        events.clear();
    }

    @Override
    public void start() throws IOException {
        super.start();
        pinger = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "relay-ping");
            t.setDaemon(true);
            return t;
        });
        pinger.scheduleAtFixedRate(this::ping, PING_INTERVAL, PING_INTERVAL, TimeUnit.MILLISECONDS);
    }

    @Override
    public void stop() {
        if (pinger != null) {
            pinger.shutdownNow();
        }
        for (Session session : sessions.values()) {
            session.close();
        }
        super.stop();
    }

    private void ping() {
        long now = System.currentTimeMillis();
        for (Session session : sessions.values()) {
            // Any packet from the client resets lastSeen here, and the check runs only on each
            // 25-second tick, so a silent session closes 45 to 70 seconds after its last packet;
            // an Engine.IO server closes a session when no pong arrives within the ping timeout
            // after one of its pings.
            if (now - session.lastSeen > PING_INTERVAL + PING_TIMEOUT) {
                session.close();
            } else {
                session.send("2");
            }
        }
    }

    @Override
    protected NanoHTTPD.Response answer(RecordedRequest request) {
        if (!request.path.equals("/socket.io/") && !request.path.equals("/socket.io")) {
            return null;
        }
        if (!"4".equals(request.param("EIO"))) {
            return engineError(5, "Unsupported protocol version");
        }
        String transport = request.param("transport");
        boolean websocket = "websocket".equals(transport);
        if (!websocket && !"polling".equals(transport)) {
            return engineError(0, "Transport unknown");
        }
        if (websocket && !"websocket".equalsIgnoreCase(request.header("Upgrade"))) {
            return engineError(3, "Bad request");
        }
        String sid = request.param("sid");
        Session session = null;
        if (sid != null) {
            session = sessions.get(sid);
            if (session == null) {
                return engineError(1, "Session ID unknown");
            }
        }
        if (websocket) {
            return websocket(request, session);
        }
        if (session == null) {
            if (!request.method.equals("GET")) {
                return engineError(2, "Bad handshake method");
            }
            session = new Session();
            sessions.put(session.sid, session);
            return text(200, "0" + openPacket(session, true));
        }
        session.lastSeen = System.currentTimeMillis();
        if (request.method.equals("POST")) {
            for (String packet : request.body.split(SEPARATOR)) {
                receive(session, packet);
            }
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html", "ok");
        }
        if (!request.method.equals("GET")) {
            return engineError(3, "Bad request");
        }
        // While a websocket probe is open the poll is answered at once, so that the client can pause
        // polling and finish the upgrade.
        List<String> packets = new ArrayList<>();
        long end = System.currentTimeMillis() + PING_INTERVAL + PING_TIMEOUT;
        try {
            while (!session.probing && !session.closed && System.currentTimeMillis() < end) {
                String first = session.queue.poll(100, TimeUnit.MILLISECONDS);
                if (first != null) {
                    packets.add(first);
                    session.queue.drainTo(packets);
                    break;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        session.queue.drainTo(packets);
        if (packets.isEmpty()) {
            // A poll that finds nothing before its deadline gets a noop packet here; an Engine.IO
            // server keeps the poll open until it has a packet to send.
            packets.add("6");
        }
        return text(200, String.join(SEPARATOR, packets));
    }

    private String openPacket(Session session, boolean polling) {
        JsonObject open = new JsonObject();
        open.addProperty("sid", session.sid);
        JsonArray upgrades = new JsonArray();
        if (polling) {
            upgrades.add("websocket");
        }
        open.add("upgrades", upgrades);
        open.addProperty("pingInterval", PING_INTERVAL);
        open.addProperty("pingTimeout", PING_TIMEOUT);
        // This maxPayload is sent to the client but never checked against received packets,
        // whereas an Engine.IO server rejects a payload larger than its limit.
        open.addProperty("maxPayload", 1000000);
        return open.toString();
    }

    /** One Engine.IO packet from the client. */
    private void receive(Session session, String packet) {
        if (packet.isEmpty() || session.closed) {
            return;
        }
        session.lastSeen = System.currentTimeMillis();
        switch (packet.charAt(0)) {
            case '1':
                session.close();
                break;
            case '4':
                message(session, packet.substring(1));
                break;
            case '5':
                synchronized (session) {
                    session.probing = false;
                    session.upgraded = true;
                    List<String> pending = new ArrayList<>();
                    session.queue.drainTo(pending);
                    for (String p : pending) {
                        session.send(p);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** One Socket.IO packet: connect, disconnect or event. */
    private void message(Session session, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        char type = packet.charAt(0);
        int i = 1;
        String namespace = "/";
        if (i < packet.length() && packet.charAt(i) == '/') {
            int comma = packet.indexOf(',', i);
            namespace = comma < 0 ? packet.substring(i) : packet.substring(i, comma);
            i = comma < 0 ? packet.length() : comma + 1;
        }
        // The ack id is skipped and no ack packet is ever sent, so a client that asks for an ack
        // never gets one; a Socket.IO server answers when its handler calls the ack.
        while (i < packet.length() && Character.isDigit(packet.charAt(i))) {
            i++;
        }
        String data = packet.substring(i);
        String prefix = namespace.equals("/") ? "" : namespace + ",";
        switch (type) {
            // Every namespace is accepted here; a Socket.IO server answers a connect to a
            // namespace it has not registered with a connect error ("44" plus a message) instead.
            case '0':
                session.namespaces.add(namespace);
                JsonObject connected = new JsonObject();
                connected.addProperty("sid", newId());
                session.send("40" + prefix + connected);
                break;
            case '1':
                session.namespaces.remove(namespace);
                break;
            case '2':
                if (!session.namespaces.contains(namespace)) {
                    break;
                }
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(data);
                } catch (RuntimeException e) {
                    break;
                }
                if (!parsed.isJsonArray() || parsed.getAsJsonArray().isEmpty()
                        || !parsed.getAsJsonArray().get(0).isJsonPrimitive()) {
                    break;
                }
                JsonArray args = parsed.getAsJsonArray().deepCopy();
                String name = args.remove(0).getAsString();
                events.add(new Event(namespace, name, args));
                break;
            // Binary events and acks (types 3, 5 and 6) are dropped here, while a Socket.IO server
            // rebuilds a binary event from its attachments and hands it to the handlers.
            default:
                break;
        }
    }

    private NanoHTTPD.Response websocket(RecordedRequest request, Session existing) {
        String key = request.header("Sec-WebSocket-Key");
        if (key == null) {
            return engineError(3, "Bad request");
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key.trim() + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        InputStream in = request.session.getInputStream();
        return new NanoHTTPD.Response(NanoHTTPD.Response.Status.SWITCH_PROTOCOL, null, null, 0) {
            @Override
            protected void send(OutputStream out) {
                Session session = existing;
                try {
                    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                            + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    if (session == null) {
                        session = new Session();
                        sessions.put(session.sid, session);
                        session.ws = out;
                        session.upgraded = true;
                        session.send("0" + openPacket(session, false));
                    } else {
                        session.ws = out;
                    }
                    readFrames(session, in, out);
                } catch (IOException ignored) {
                } finally {
                    if (session != null && (session.upgraded || existing == null)) {
                        session.close();
                    }
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        };
    }

    private void readFrames(Session session, InputStream in, OutputStream out) throws IOException {
        java.io.ByteArrayOutputStream message = new java.io.ByteArrayOutputStream();
        while (!session.closed) {
            int b0 = readByte(in);
            int b1 = readByte(in);
            int opcode = b0 & 0x0f;
            long length = b1 & 0x7f;
            if (length == 126) {
                length = (readByte(in) << 8) | readByte(in);
            } else if (length == 127) {
                length = 0;
                for (int k = 0; k < 8; k++) {
                    length = (length << 8) | readByte(in);
                }
            }
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) {
                for (int k = 0; k < 4; k++) {
                    mask[k] = (byte) readByte(in);
                }
            }
            byte[] payload = new byte[(int) length];
            for (int k = 0; k < payload.length; k++) {
                payload[k] = (byte) (readByte(in) ^ mask[k & 3]);
            }
            if (opcode == 8) {
                writeFrame(out, 8, payload);
                return;
            }
            if (opcode == 9) {
                writeFrame(out, 10, payload);
                continue;
            }
            if (opcode == 10) {
                continue;
            }
            message.write(payload);
            if ((b0 & 0x80) == 0) {
                continue;
            }
            // Binary frames (opcode 2) are decoded as UTF-8 text like text frames here, while an
            // Engine.IO server treats a binary frame as a binary message.
            String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
            message.reset();
            if (text.equals("2probe")) {
                session.probing = true;
                writeFrame(out, 1, "3probe".getBytes(StandardCharsets.UTF_8));
            } else {
                receive(session, text);
            }
        }
    }

    private static int readByte(InputStream in) throws IOException {
        while (true) {
            try {
                int b = in.read();
                if (b < 0) {
                    throw new EOFException();
                }
                return b;
            } catch (SocketTimeoutException e) {
                // an idle websocket: keep waiting
            }
        }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int k = 7; k >= 0; k--) {
                    out.write(k >= 4 ? 0 : (payload.length >> (8 * k)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }
    }

    private String newId() {
        byte[] bytes = new byte[15];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static NanoHTTPD.Response engineError(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return json(400, body);
    }
}
