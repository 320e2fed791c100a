/*
 * Defers choosing a SocketAdapter until the factory accepts a socket, then keeps that one delegate
 * for the adapter's lifetime.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class DelegatingSocketAdapter(
    private val factory: Factory,
) : SocketAdapter {
    /**
     * Once set, it is returned for every later socket, matching or not, and factory.create is not
     * called again.
     */
    private var delegate: SocketAdapter? = null

    override fun matchesSocket(sslSocket: SSLSocket) = factory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The delegate is created lazily for the first matching socket; it is used outside the lock.
        val adapter =
            synchronized(this) {
                if (delegate == null && factory.matchesSocket(sslSocket)) {
                    delegate = factory.create(sslSocket)
                }

                delegate
            }
        // The adapter is still null until some socket has matched, so earlier sockets get no
        // protocol and no configuration.
        return adapter?.getSelectedProtocol(sslSocket)
    }

    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        tlSversions: String?,
        protocols: List<Protocol>,
    ) {
        val adapter =
            synchronized(this) {
                if (delegate == null && factory.matchesSocket(sslSocket)) {
                    delegate = factory.create(sslSocket)
                }

                delegate
            }
        adapter?.configureTlsSocket(sslSocket, tlSversions, protocols)
    }

    /**
     * Always true; whether a socket is handled is decided per socket by the factory.
     */
    override fun isSupported(): Boolean = true

    interface Factory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
