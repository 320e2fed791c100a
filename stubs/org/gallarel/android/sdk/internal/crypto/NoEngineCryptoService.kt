// Stand-in for the SDK's end-to-end encryption service, whose engine (the olm library and the crypto store)
// is not in the tree: it knows no devices, no key request ever reaches its listeners, and it has no room keys
// to export and none can be imported.
package org.gallarel.android.sdk.internal.crypto

import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keyshare.GossipingRequestListener
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel
import org.gallarel.android.sdk.api.session.crypto.model.ImportRoomKeysResult
import java.util.concurrent.CopyOnWriteArraySet

internal class NoEngineCryptoService : CryptoService {

    private val roomKeysRequestListeners = CopyOnWriteArraySet<GossipingRequestListener>()

    override fun getCryptoDeviceInfo(userId: String): List<CryptoDeviceInfo> = emptyList()

    override suspend fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String) {
        throw UnsupportedOperationException("No encryption engine")
    }

    override fun addRoomKeysRequestListener(listener: GossipingRequestListener) {
        roomKeysRequestListeners.add(listener)
    }

    override fun removeRoomKeysRequestListener(listener: GossipingRequestListener) {
        roomKeysRequestListeners.remove(listener)
    }

    override suspend fun exportRoomKeys(password: String): ByteArray = throw UnsupportedOperationException("No encryption engine")

    override suspend fun importRoomKeys(roomKeysAsArray: ByteArray, password: String): ImportRoomKeysResult =
            throw UnsupportedOperationException("No encryption engine")
}
