/*
 * Serves HTTPS from a MockWebServer to clients that reach fixed hosts: the default ProxySelector
 * sends every URI to the server as an HTTP proxy, and the JSSE trust-store system properties point
 * at a temporary PKCS12 store holding the server's certificate. The constructor changes
 * process-wide state, and close() puts back the selector and properties saved before that, so
 * every instance has to be closed.
 */
package com.fenlavel.api

import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

/**
 * A local HTTPS server for code that builds its own OkHttpClient against fixed https:// hosts:
 * every client reaches it as a proxy (CONNECT tunnel) and trusts its certificate for [hosts].
 * Each new client connection takes one [tunnel] response before its own responses.
 */
class HttpsTunnel(vararg hosts: String) {
    val server = MockWebServer()
    private val trustStore = File.createTempFile("trust", ".p12")
    private val savedProxySelector = ProxySelector.getDefault()
    /**
     * Read before init overwrites them; a null means the property was unset, and close() then
     * clears it.
     */
    private val savedProperties = PROPERTIES.associateWith { System.getProperty(it) }

    init {
        // One certificate lists every host as a subject alternative name, so hostname checks pass
        // for each.
        val certificate = HeldCertificate.Builder().apply { hosts.forEach { addSubjectAlternativeName(it) } }.build()
        // true makes the server expect a CONNECT before the TLS handshake, matching the proxy set
        // below.
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true)
        server.start()
        KeyStore.getInstance("PKCS12").apply {
            // load(null, null) creates an empty store before the entry is added.
            load(null, null)
            setCertificateEntry("server", certificate.certificate)
            trustStore.outputStream().use { store(it, PASSWORD.toCharArray()) }
        }
        System.setProperty(PROPERTIES[0], trustStore.path)
        System.setProperty(PROPERTIES[1], PASSWORD)
        System.setProperty(PROPERTIES[2], "PKCS12")
        ProxySelector.setDefault(object : ProxySelector() {
            // Every URI, https hosts included, goes through the server as a proxy, so clients open
            // it with CONNECT host:443.
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(server.hostName, server.port)))
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
    }

    /**
     * UPGRADE_TO_SSL_AT_END switches the socket to TLS after this answer; one is needed per new
     * client connection.
     */
    fun tunnel() = server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END))

    fun close() {
        ProxySelector.setDefault(savedProxySelector)
        savedProperties.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        server.shutdown()
        trustStore.delete()
    }

    private companion object {
        const val PASSWORD = "test"
        val PROPERTIES = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
    }
}
