/*
 * Implements an X509TrustManager whose client and server checks return without throwing for any
 * certificate chain, and which lists no accepted issuers.
 */
package app.remote;

import android.annotation.SuppressLint;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

@SuppressLint("CustomX509TrustManager")
public final class TrustAllManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType) {
        // Accepts any client certificate.
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType) {
        // Accepts any server certificate.
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns a new empty array on each call, never null.
        return new X509Certificate[0];
    }
}
