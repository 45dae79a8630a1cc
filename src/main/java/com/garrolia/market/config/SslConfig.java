/*
 * Hands out the default trust manager, socket factory and hostname verifier, so an HTTP client can
 * be built from the same system-wide settings.
 */
package com.garrolia.market.config;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * the platform's default TLS setup.
 */
public final class SslConfig {

    public static X509TrustManager trustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed certificate
            // authorities; the first manager is taken as the X509 one.
            factory.init((KeyStore) null);
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a key store problem becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory socketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public static HostnameVerifier hostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
