// Stands in for com.google.polo.pairing.PairingContext (polo, no artifact): the pairing socket with
// the certificates of both ends.
package com.google.polo.pairing;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public final class PairingContext {
    private final SSLSocket socket;
    private final boolean isServer;
    private final X509Certificate localCertificate;
    private final X509Certificate peerCertificate;
    private final InputStream in;
    private final OutputStream out;

    private PairingContext(SSLSocket socket, boolean isServer, X509Certificate local, X509Certificate peer) throws IOException {
        this.socket = socket;
        this.isServer = isServer;
        this.localCertificate = local;
        this.peerCertificate = peer;
        this.in = socket.getInputStream();
        this.out = socket.getOutputStream();
    }

    /** Completes the TLS handshake; both ends must have shown a certificate. */
    public static PairingContext fromSslSocket(SSLSocket socket, boolean isServer) throws IOException {
        socket.startHandshake();
        SSLSession session = socket.getSession();
        Certificate[] local = session.getLocalCertificates();
        if (local == null || local.length == 0 || !(local[0] instanceof X509Certificate)) {
            throw new SSLException("No local certificate was sent");
        }
        Certificate[] peer = session.getPeerCertificates();
        if (peer.length == 0 || !(peer[0] instanceof X509Certificate)) {
            throw new SSLException("The peer sent no X.509 certificate");
        }
        return new PairingContext(socket, isServer, (X509Certificate) local[0], (X509Certificate) peer[0]);
    }

    public X509Certificate getClientCertificate() {
        return isServer ? peerCertificate : localCertificate;
    }

    public X509Certificate getServerCertificate() {
        return isServer ? localCertificate : peerCertificate;
    }

    public InputStream getPeerInputStream() {
        return in;
    }

    public OutputStream getPeerOutputStream() {
        return out;
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
