// Stand-in for a Garralia TV's REST API (HTTPS with a self-signed certificate, port 7345 on a real
// TV): PIN pairing (pairing/start, pairing/pair, pairing/cancel), key commands, app launch and the
// input list, as the app's GarraliaService and garralia.api calls send them.
package standin.tv;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the TV's JSON endpoints over HTTPS, using an RSA key and self-signed certificate
 * generated when the server is created and then exposed in certificate. pairing/start stores a
 * random six-digit request token for the device, replacing that device's earlier one; pairing/pair
 * checks the token, DEVICE_ID, CHALLENGE_TYPE and the pin field, then issues an AUTH token into
 * authTokens; pairing/cancel drops the pending entry. Key commands, app launches and the input
 * list need an AUTH header holding an issued token: the first two record what they receive in keys
 * and launches, and the input list answers from inputs. Each reply built here is HTTP 200 with a
 * STATUS RESULT, errors included, and unknown paths answer URI_NOT_FOUND. Shared state sits in
 * volatile fields and concurrent collections, so other threads can set pin and inputs and read
 * keys and launches.
 */
public final class GarraliaServer extends HttpStandIn {

    /** One key of a key_command KEYLIST. */
    public static final class Key {
        public final int codeset;
        public final int code;
        public final String action;

        Key(int codeset, int code, String action) {
            this.codeset = codeset;
            this.code = code;
            this.action = action;
        }
    }

    /** One app/launch VALUE. */
    public static final class Launch {
        public final int nameSpace;
        public final String appId;
        public final String message;

        Launch(int nameSpace, String appId, String message) {
            this.nameSpace = nameSpace;
            this.appId = appId;
            this.message = message;
        }
    }

    private static final class Pairing {
        final String deviceId;
        final int challengeType;

        Pairing(String deviceId, int challengeType) {
            this.deviceId = deviceId;
            this.challengeType = challengeType;
        }
    }

    /** The PIN the TV shows while a pairing is open. */
    public volatile String pin = "0000";
    /** Input names answered by the input list. */
    public final List<String> inputs = new CopyOnWriteArrayList<>();
    /** AUTH tokens handed out by a successful pairing. */
    public final Set<String> authTokens = new CopyOnWriteArraySet<>();
    public final List<Key> keys = new CopyOnWriteArrayList<>();
    public final List<Launch> launches = new CopyOnWriteArrayList<>();
    public volatile X509Certificate certificate;

    private final Map<Integer, Pairing> pairings = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public GarraliaServer(int port) {
        super(port);
    }

    /** Runs the stand-in on the port given (the TV's own port when none is) until the process ends. */
    public static void main(String[] args) throws Exception {
        GarraliaServer server = new GarraliaServer(args.length > 0 ? Integer.parseInt(args[0]) : 7345);
        server.start();
        System.out.println("GarraliaServer listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    /** True while a pairing has been started and neither paired nor cancelled. */
    public boolean isPinShown() {
        return !pairings.isEmpty();
    }

    @Override
    protected HttpServer createServer(InetSocketAddress address) throws IOException {
        HttpsServer server = HttpsServer.create(address, 0);
        try {
            server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (GeneralSecurityException | OperatorCreationException e) {
            throw new IOException(e);
        }
        return server;
    }

    private SSLContext sslContext() throws GeneralSecurityException, IOException, OperatorCreationException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        KeyPair pair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=127.0.0.1");
        long now = new Date().getTime();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 86_400_000L),
                new Date(now + 3_650L * 86_400_000L), name, pair.getPublic());
        certificate = new JcaX509CertificateConverter()
                .getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        char[] password = "standin".toCharArray();
        store.setKeyEntry("tv", pair.getPrivate(), password, new Certificate[]{certificate});
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, random);
        return context;
    }

    @Override
    protected Reply answer(Request request) {
        String path = request.path;
        if (request.method.equals("PUT")) {
            switch (path) {
                case "/pairing/start":
                    return startPairing(request);
                case "/pairing/pair":
                    return pair(request);
                case "/pairing/cancel":
                    return cancel(request);
                case "/key_command/":
                    return keyCommand(request);
                case "/app/launch":
                    return launch(request);
                default:
                    break;
            }
        } else if (request.method.equals("GET") && path.equals("/menu_native/dynamic/tv_settings/devices/name_input")) {
            return inputList(request);
        }
        return status(path, "URI_NOT_FOUND", "Uri not found", null);
    }

    private Reply startPairing(Request request) {
        JsonObject body = parse(request.body);
        String deviceId = body != null ? string(body, "DEVICE_ID") : null;
        if (deviceId == null || string(body, "DEVICE_NAME") == null) {
            return status(request.path, "INVALID_PARAMETER", "Invalid parameter", null);
        }
        pairings.values().removeIf(p -> p.deviceId.equals(deviceId));
        int token = random.nextInt(900_000) + 100_000;
        pairings.put(token, new Pairing(deviceId, 1));
        JsonObject item = new JsonObject();
        item.addProperty("PAIRING_REQ_TOKEN", token);
        item.addProperty("CHALLENGE_TYPE", 1);
        return status(request.path, "SUCCESS", "Success", item);
    }

    private Reply pair(Request request) {
        JsonObject body = parse(request.body);
        Pairing pairing = pairingOf(body);
        if (pairing == null) {
            return status(request.path, "INVALID_PARAMETER", "Invalid parameter", null);
        }
        if (!pin.equals(string(body, "RESPONSE_VALUE"))) {
            return status(request.path, "PAIRING_DENIED", "Pairing denied", null);
        }
        pairings.remove(body.get("PAIRING_REQ_TOKEN").getAsInt());
        String token = "Z" + Long.toString(Math.abs(random.nextLong()), 36);
        authTokens.add(token);
        JsonObject item = new JsonObject();
        item.addProperty("AUTH_TOKEN", token);
        return status(request.path, "SUCCESS", "Success", item);
    }

    private Reply cancel(Request request) {
        JsonObject body = parse(request.body);
        if (pairingOf(body) == null) {
            return status(request.path, "INVALID_PARAMETER", "Invalid parameter", null);
        }
        pairings.remove(body.get("PAIRING_REQ_TOKEN").getAsInt());
        return status(request.path, "SUCCESS", "Success", null);
    }

    private Pairing pairingOf(JsonObject body) {
        if (body == null || !(body.get("PAIRING_REQ_TOKEN") instanceof JsonPrimitive)) {
            return null;
        }
        Pairing pairing;
        try {
            pairing = pairings.get(body.get("PAIRING_REQ_TOKEN").getAsInt());
        } catch (NumberFormatException e) {
            return null;
        }
        if (pairing == null || !pairing.deviceId.equals(string(body, "DEVICE_ID"))) {
            return null;
        }
        JsonElement challenge = body.get("CHALLENGE_TYPE");
        try {
            return challenge != null && challenge.getAsInt() == pairing.challengeType ? pairing : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Reply keyCommand(Request request) {
        if (!authorized(request)) {
            return status(request.path, "REQUIRES_PAIRING", "Requires pairing", null);
        }
        JsonObject body = parse(request.body);
        JsonElement list = body != null ? body.get("KEYLIST") : null;
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return status(request.path, "INVALID_PARAMETER", "Invalid parameter", null);
        }
        try {
            for (JsonElement element : list.getAsJsonArray()) {
                JsonObject key = element.getAsJsonObject();
                keys.add(new Key(key.get("CODESET").getAsInt(), key.get("CODE").getAsInt(), string(key, "ACTION")));
            }
        } catch (RuntimeException e) {
            return status(request.path, "INVALID_PARAMETER", "Invalid parameter", null);
        }
        return status(request.path, "SUCCESS", "Success", null);
    }

    private Reply launch(Request request) {
        if (!authorized(request)) {
            return status(request.path, "REQUIRES_PAIRING", "Requires pairing", null);
        }
        JsonObject body = parse(request.body);
        JsonElement value = body != null ? body.get("VALUE") : null;
        try {
            JsonObject app = value.getAsJsonObject();
            JsonElement message = app.get("MESSAGE");
            launches.add(new Launch(app.get("NAME_SPACE").getAsInt(), app.get("APP_ID").getAsString(),
                    message == null || message.isJsonNull() ? null : message.isJsonPrimitive() ? message.getAsString() : message.toString()));
        } catch (RuntimeException e) {
            return status(request.path, "INVALID_PARAMETER", "Invalid parameter", null);
        }
        return status(request.path, "SUCCESS", "Success", null);
    }

    private Reply inputList(Request request) {
        if (!authorized(request)) {
            return status(request.path, "REQUIRES_PAIRING", "Requires pairing", null);
        }
        JsonObject reply = statusObject(request.path, "SUCCESS", "Success");
        JsonArray items = new JsonArray();
        int hash = 0;
        for (String input : inputs) {
            JsonObject item = new JsonObject();
            item.addProperty("CNAME", input.toLowerCase());
            item.addProperty("TYPE", "T_DEVICE_V1");
            item.addProperty("NAME", input);
            item.addProperty("HASHVAL", ++hash);
            JsonObject value = new JsonObject();
            value.addProperty("NAME", input);
            value.addProperty("METADATA", "");
            item.add("VALUE", value);
            items.add(item);
        }
        reply.add("ITEMS", items);
        return new Reply(200, "application/json", reply.toString());
    }

    private boolean authorized(Request request) {
        String token = request.header("AUTH");
        return token != null && authTokens.contains(token);
    }

    private static JsonObject statusObject(String path, String result, String detail) {
        JsonObject status = new JsonObject();
        status.addProperty("RESULT", result);
        status.addProperty("DETAIL", detail);
        JsonObject reply = new JsonObject();
        reply.add("STATUS", status);
        reply.addProperty("URI", path);
        return reply;
    }

    private static Reply status(String path, String result, String detail, JsonObject item) {
        JsonObject reply = statusObject(path, result, detail);
        if (item != null) {
            reply.add("ITEM", item);
        }
        return new Reply(200, "application/json", reply.toString());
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
}
