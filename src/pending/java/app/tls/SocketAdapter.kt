/*
 * Defines per-socket TLS hooks: whether an adapter handles a socket, how to configure it and how
 * to read its selected protocol.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

interface SocketAdapter {
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureTlsSocket(
        sslSocket: SSLSocket,
        tlSversions: String?,
        protocols: List<Protocol>,
    )

    fun isSupported(): Boolean
}
