// Stand-in for an Android TV's remote service (ports 6467 and 6466 on a real TV), as the app's polo
// and anymote stand-ins speak it. Pairing port: TLS with a client certificate, then polo messages
// (OuterMessage {1 version, 2 status, <n> message}, varint-framed): PairingRequest 10 -> Ack 11,
// Options 20 -> Options 20 (the TV shows 6 hexadecimal symbols), Configuration 30 -> the TV shows a
// code (`code`) -> Ack 31, Secret 40 -> SecretAck 41 when the secret matches the shown code (the
// client's certificate is then paired), else status 402 and the connection closes. The code is the
// first byte of SHA-256(client modulus, client exponent, server modulus, server exponent, nonce)
// followed by the nonce. Remote port: TLS from a paired certificate only; the TV sends a configure
// request (1) and records each RemoteMessage key inject (10: key code, direction) and app link (90).
// Run: java standin.tv.AndroidTvServer [pairing port] [remote port]
package standin.tv;

import com.google.polo.ssl.SslUtil;
import com.google.polo.wire.ProtoMessage;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class AndroidTvServer {
    private static final int STATUS_OK = 200;
    private static final int STATUS_BAD_SECRET = 402;
    private static final int ENCODING_HEXADECIMAL = 3;
    private static final int CODE_SYMBOLS = 6;

    /** The code the TV shows for the pairing in progress; null when none is. */
    public volatile String code;
    /** Key events received on the remote port: "KEY <code> <direction>". */
    public final List<String> keys = new CopyOnWriteArrayList<>();
    public final List<String> appLinks = new CopyOnWriteArrayList<>();
    /** Pairings that ended: true when the secret matched. */
    public final List<Boolean> pairings = new CopyOnWriteArrayList<>();
    public final Set<X509Certificate> paired = new CopyOnWriteArraySet<>();

    private final int pairingPort;
    private final int remotePort;
    private final SecureRandom random = new SecureRandom();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private SSLServerSocket pairingServer;
    private SSLServerSocket remoteServer;
    private X509Certificate certificate;

    public AndroidTvServer(int pairingPort, int remotePort) {
        this.pairingPort = pairingPort;
        this.remotePort = remotePort;
    }

    public static void main(String[] args) throws Exception {
        AndroidTvServer server = new AndroidTvServer(args.length > 0 ? Integer.parseInt(args[0]) : 6467,
                args.length > 1 ? Integer.parseInt(args[1]) : 6466);
        server.start();
        System.out.println("AndroidTvServer pairing on 127.0.0.1:" + server.pairingServer.getLocalPort()
                + ", remote on 127.0.0.1:" + server.remoteServer.getLocalPort());
        Thread.currentThread().join();
    }

    public synchronized void start() throws IOException {
        SSLContext context;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            certificate = SslUtil.generateX509V3Certificate(pair, "CN=AndroidTvServer");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setKeyEntry("tv", pair.getPrivate(), new char[0], new Certificate[]{certificate});
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, new char[0]);
            context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), new TrustManager[]{new AnyClient()}, random);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        pairingServer = listen(context, pairingPort);
        remoteServer = listen(context, remotePort);
        accept(pairingServer, this::pair, "androidtv-pairing");
        accept(remoteServer, this::remote, "androidtv-remote");
    }

    public synchronized void stop() {
        for (ServerSocket server : new ServerSocket[]{pairingServer, remoteServer}) {
            try {
                if (server != null) server.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        for (Socket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    private static SSLServerSocket listen(SSLContext context, int port) throws IOException {
        SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server.setNeedClientAuth(true);
        return server;
    }

    private interface Handler {
        void handle(SSLSocket socket) throws IOException, GeneralSecurityException;
    }

    private void accept(SSLServerSocket server, Handler handler, String name) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                SSLSocket socket;
                try {
                    socket = (SSLSocket) server.accept();
                } catch (IOException e) {
                    return;
                }
                sockets.add(socket);
                Thread session = new Thread(() -> {
                    try {
                        socket.startHandshake();
                        handler.handle(socket);
                    } catch (IOException | GeneralSecurityException ignored) {
                        // the client went away
                    } finally {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                            // closing anyway
                        }
                    }
                }, name + "-session");
                session.setDaemon(true);
                session.start();
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void pair(SSLSocket socket) throws IOException, GeneralSecurityException {
        X509Certificate client = (X509Certificate) socket.getSession().getPeerCertificates()[0];
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        byte[] nonce = null;
        while (true) {
            ProtoMessage outer = ProtoMessage.parseDelimitedFrom(in);
            if (outer.getLong(2, 0) != STATUS_OK) {
                code = null;
                return;
            }
            if (outer.has(10)) {
                send(out, STATUS_OK, 11, new ProtoMessage().put(1, "AndroidTvServer"));
            } else if (outer.has(20)) {
                ProtoMessage encoding = new ProtoMessage().put(1, ENCODING_HEXADECIMAL).put(2, CODE_SYMBOLS);
                send(out, STATUS_OK, 20, new ProtoMessage().put(2, encoding).put(3, 1));
            } else if (outer.has(30)) {
                nonce = new byte[CODE_SYMBOLS / 2 - 1];
                random.nextBytes(nonce);
                byte[] alpha = alpha(client, nonce);
                StringBuilder shown = new StringBuilder(String.format("%02X", alpha[0] & 0xff));
                for (byte b : nonce) {
                    shown.append(String.format("%02X", b & 0xff));
                }
                code = shown.toString();
                send(out, STATUS_OK, 31, new ProtoMessage());
            } else if (outer.has(40) && nonce != null) {
                byte[] alpha = alpha(client, nonce);
                boolean match = Arrays.equals(alpha, outer.getMessage(40).getBytes(1));
                code = null;
                pairings.add(match);
                if (!match) {
                    send(out, STATUS_BAD_SECRET, 0, null);
                    return;
                }
                paired.add(client);
                send(out, STATUS_OK, 41, new ProtoMessage().put(1, alpha));
                return;
            } else {
                return;
            }
        }
    }

    private void remote(SSLSocket socket) throws IOException {
        X509Certificate client = (X509Certificate) socket.getSession().getPeerCertificates()[0];
        if (!paired.contains(client)) {
            return;
        }
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        synchronized (out) {
            new ProtoMessage().put(1, new ProtoMessage().put(1, 622)).writeDelimitedTo(out);
        }
        while (true) {
            ProtoMessage message = ProtoMessage.parseDelimitedFrom(in);
            if (message.has(10)) {
                ProtoMessage key = message.getMessage(10);
                keys.add("KEY " + key.getLong(1, 0) + " " + key.getLong(2, 0));
            } else if (message.has(90)) {
                appLinks.add(message.getMessage(90).getString(1));
            }
        }
    }

    private static void send(OutputStream out, int status, int type, ProtoMessage message) throws IOException {
        ProtoMessage outer = new ProtoMessage().put(1, 2).put(2, status);
        if (type != 0) {
            outer.put(type, message);
        }
        outer.writeDelimitedTo(out);
    }

    private byte[] alpha(X509Certificate client, byte[] nonce) throws GeneralSecurityException {
        RSAPublicKey clientKey = (RSAPublicKey) client.getPublicKey();
        RSAPublicKey serverKey = (RSAPublicKey) certificate.getPublicKey();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(unsigned(clientKey.getModulus()));
        digest.update(unsigned(clientKey.getPublicExponent()));
        digest.update(unsigned(serverKey.getModulus()));
        digest.update(unsigned(serverKey.getPublicExponent()));
        digest.update(nonce);
        return digest.digest();
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    /** Takes any client certificate: pairing decides which ones the remote port serves. */
    private static final class AnyClient implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
