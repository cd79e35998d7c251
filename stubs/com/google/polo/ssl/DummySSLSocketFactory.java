// Stands in for com.google.polo.ssl.DummySSLSocketFactory (polo, no artifact): TLS sockets that show
// this device's certificate and accept any peer certificate; the pairing code, which is bound to
// both certificates, is what authenticates the peer.
package com.google.polo.ssl;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class DummySSLSocketFactory extends SSLSocketFactoryWrapper {
    private DummySSLSocketFactory(SSLContext context) {
        super(context.getSocketFactory());
    }

    public static DummySSLSocketFactory fromKeyManagers(KeyManager[] keyManagers) throws GeneralSecurityException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers, new TrustManager[] {new AcceptAllTrustManager()}, null);
        return new DummySSLSocketFactory(context);
    }

    private static final class AcceptAllTrustManager implements X509TrustManager {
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
