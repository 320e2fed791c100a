package org.gallarel.android.sdk.api.session.crypto

/**
 * Told when the crypto service receives a room key session.
 */
interface CryptoListener {
    /** A key session [sessionId] from [senderKey] for the room [roomId] (unknown when null) was stored. */
    fun onNewSession(roomId: String?, senderKey: String, sessionId: String)
}
