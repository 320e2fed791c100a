/*
 * Adapts BouncyCastle's BCSSLSocket to SocketAdapter, setting ALPN protocol names through its
 * parameters and reading the negotiated protocol back. A companion factory offers this adapter
 * only when BouncyCastle is available and the socket is a BCSSLSocket.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleSupport
import platform.Platform

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast throws ClassCastException for any other socket type, and an empty protocol
        // becomes null.
        val protocol = (sslSocket as BCSSLSocket).applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets that are not BCSSLSocket are left unchanged instead of failing.
        if (matchesSocket(sslSocket)) {
            val bcSocket = sslSocket as BCSSLSocket
            val parameters = bcSocket.parameters
            // Enable ALPN.
            parameters.applicationProtocols =
                Platform.protocolNames(protocols).toTypedArray()
            bcSocket.parameters = parameters
        }
    }

    override fun isSupported(): Boolean = BouncyCastleSupport.isAvailable

    companion object {
        /**
         * Each create call returns a new adapter and ignores the socket passed in.
         */
        val factory: DelegatingSocketAdapter.Factory = object : DelegatingSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return BouncyCastleSupport.isAvailable && sslSocket is BCSSLSocket
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
