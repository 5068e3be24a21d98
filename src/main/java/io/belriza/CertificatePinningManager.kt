/*
 * Pins HTTPS connections to a fixed set of public-key hashes, on top of normal platform trust. The
 * init block builds a TLS context from the default trust manager. prepareConnection installs that
 * context and a hostname verifier that also requires a pin match, and verifyConnection repeats the
 * pin check on an open connection. Call prepareConnection before connecting and verifyConnection
 * only after the handshake, when server certificates exist.
 */
package io.belriza

import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class CertificatePinningManager {
    private val sslContext: SSLContext
    private val sslSocketFactory: SSLSocketFactory

    init {
        sslContext = SSLContext.getInstance("TLS")
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates, so
        // chains are validated as for an unpinned connection.
        trustManagerFactory.init(null as KeyStore?)
        val x509TrustManager = trustManagerFactory.trustManagers[0] as X509TrustManager
        sslContext.init(null, arrayOf<TrustManager>(x509TrustManager), null)
        sslSocketFactory = sslContext.socketFactory
    }

    internal fun prepareConnection(connection: HttpsURLConnection) {
        connection.setSSLSocketFactory(sslContext.socketFactory)
        connection.setHostnameVerifier(HostnameVerifier { hostname: String?, session: SSLSession ->
            // the certificate must still match the requested host before the pin check
            if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)) {
                return@HostnameVerifier false
            }
            // Any certificate in the chain may match, so a pin on an intermediate or root passes
            // as well as one on the leaf.
            val peerCertificates = session.getPeerCertificates()
            for (peerCertificate in peerCertificates) {
                val x509Certificate = peerCertificate as X509Certificate
                val pin = getCertificatePin(x509Certificate)
                if (CERT_PINS.contains(pin)) {
                    return@HostnameVerifier true
                }
            }
            return@HostnameVerifier false
        })
    }

    /**
     * Throws CertificateException when no server certificate matches, and returning normally means
     * at least one did.
     */
    internal fun verifyConnection(connection: HttpsURLConnection) {
        val certs = connection.getServerCertificates()
        for (cert in certs) {
            val cert509 = cert as X509Certificate
            val pin = getCertificatePin(cert509)
            if (CERT_PINS.contains(pin)) {
                return  // success
            }
        }
        throw CertificateException("Certificate pinning failure")
    }

    /**
     * Hashes the encoded public key, not the whole certificate, so a renewed certificate with the
     * same key keeps its pin. The 32 SHA-256 bytes become a 44-character Base64 string ending in
     * one '='.
     */
    fun getCertificatePin(cert: X509Certificate): String {
        try {
            val publicKey = cert.publicKey
            val publicKeyEncoded = publicKey.encoded
            val digest = MessageDigest.getInstance("SHA-256")
            val pin = digest.digest(publicKeyEncoded)
            return Base64.encodeToString(pin, Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            throw CertificateException("Could not get certificate pin", e)
        }
    }

    companion object {
        /**
         * Entries must be in the exact format getCertificatePin returns, unwrapped Base64, or
         * contains never matches.
         */
        private val CERT_PINS: Set<String> = setOf(
            "++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
            "f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=",
            "NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=",
            "9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=",
            "KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I="
        )
    }
}
