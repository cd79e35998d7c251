// Common part of the TV stand-ins that speak HTTP (Roku ECP, Sony REST/IRCC, Garralia REST):
// a JDK HTTP(S) server on 127.0.0.1 that records every request and lets the subclass answer it.
package standin.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a JDK HttpServer on the loopback address, so only clients on the same machine reach it,
 * unlike a real TV on the network. Each exchange is read whole and added to requests before the
 * subclass's answer runs. The exchange is closed even when answering fails. An empty reply body is
 * sent with no content.
 */
public abstract class HttpStandIn {
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;

    protected HttpStandIn(int port) {
        this.requestedPort = port;
    }

    protected static final class Reply {
        final int status;
        final String contentType;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    protected abstract Reply answer(Request request);

    protected HttpServer createServer(InetSocketAddress address) throws IOException {
        return HttpServer.create(address, 0);
    }

    public synchronized void start() throws IOException {
        server = createServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, String.join(",", values)));
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), headers, body);
            requests.add(request);
            Reply reply = answer(request);
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            if (reply.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            reply.headers.forEach((name, value) -> exchange.getResponseHeaders().add(name, value));
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }
}
