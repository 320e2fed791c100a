/*
 * Matches sockets whose class lies under the packagePrefix package, then builds an
 * OpenSslSocketAdapter for the OpenSSLSocketImpl class found in that socket's class hierarchy.
 */
package app.tls

import javax.net.ssl.SSLSocket

class ConscryptSocketAdapterFactory : DelegatingSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.startsWith("$packagePrefix.")
    }

    override fun create(sslSocket: SSLSocket): SocketAdapter {
        var possibleClass: Class<in Nothing>? = sslSocket.javaClass

        // Walks up the superclasses until one is named OpenSSLSocketImpl, and throws
        // AssertionError if it reaches the top without finding one.
        while (possibleClass!!.simpleName != "OpenSSLSocketImpl") {
            possibleClass = possibleClass.superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type ${sslSocket.javaClass}")
        }

        return OpenSslSocketAdapter(possibleClass)
    }

    val packagePrefix: String
        get() = "com.google.android.gms.org.conscrypt"

}
