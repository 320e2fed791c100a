/*
 * Adapts TLS sockets owned by Conscrypt: it turns on session tickets and sets the ALPN protocol
 * names from the given list, and reads back the negotiated application protocol. Sockets Conscrypt
 * does not own are skipped, and getSelectedProtocol returns null for them. The TLS versions
 * argument is not used. DEFAULT_FACTORY lets DelegatingSocketAdapter create an instance for a
 * socket only when BuildFlags reports support.
 */
package app.tls

import app.platform.BuildFlags
import app.platform.Platform
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptPlatform : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        if (!matchesSocket(sslSocket)) return null

        return Conscrypt.getApplicationProtocol(sslSocket)
    }

    override fun configureTlsSocket(sslSocket: SSLSocket, tlSversions: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    override fun isSupported(): Boolean = BuildFlags.isSupported

    companion object {
        val DEFAULT_FACTORY = object : DelegatingSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) = BuildFlags.isSupported && Conscrypt.isConscrypt(sslSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptPlatform()
            }
        }
    }
}
