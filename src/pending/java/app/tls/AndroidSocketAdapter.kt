/*
 * Adapts Android's platform SSLSockets API to SocketAdapter: it recognizes supported sockets,
 * turns on session tickets, sets ALPN protocol names and reads back the negotiated protocol.
 * isSupported limits use to Android API 29 or newer, which the NewApi lint suppressions rely on.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import platform.Platform

@SuppressLint("NewApi") // Availability is checked in isSupported()
class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val protocol = sslSocket.applicationProtocol
        // An empty string is treated like null, so callers get null when no protocol was
        // negotiated.
        return if (protocol == null || protocol == "") null else protocol
    }

    @SuppressLint("NewApi")
    override fun configureTlsSocket(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // Parameters are read, changed and set back on the socket so the ALPN list takes
            // effect.
            val sslParameters = sslSocket.sslParameters
            // Enable ALPN.
            sslParameters.applicationProtocols =
                Platform.protocolNames(protocols).toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // The IllegalArgumentException is rethrown as an IOException and kept as its cause.
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSupported(): Boolean = Platform.isAndroid() && Build.VERSION.SDK_INT >= 29


}
