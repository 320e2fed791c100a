package org.gallarel.android.sdk.api.session

import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.room.RoomService

/**
 * A signed-in user's session with the chat server.
 */
interface Session {
    val myUserId: String
    val sessionParams: SessionParams

    fun roomService(): RoomService

    /** The session's end-to-end encryption service. */
    fun cryptoService(): CryptoService
}
