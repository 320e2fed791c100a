package org.gallarel.android.sdk.internal.crypto

/**
 * A room key as a backup holds it: the megolm session [sessionId] of the room [roomId], its data (JSON) as decrypted.
 */
data class MegolmSessionData(
        val roomId: String? = null,
        val sessionId: String? = null,
        val sessionData: String? = null
)
