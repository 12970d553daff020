/*
 * Hostname verifier whose answer for each hostname and session is whatever HttpsURLConnection's
 * default verifier returns.
 */
package com.yang.util.httpcache;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnames implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // delegates to the platform's default hostname verification
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
