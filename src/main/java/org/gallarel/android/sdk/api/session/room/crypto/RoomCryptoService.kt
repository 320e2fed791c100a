package org.gallarel.android.sdk.api.session.room.crypto

/**
 * The encryption of one room.
 */
interface RoomCryptoService {
    /**
     * True when the room's state turns encryption on (an m.room.encryption state event); it is never turned off.
     */
    fun isEncrypted(): Boolean
}
