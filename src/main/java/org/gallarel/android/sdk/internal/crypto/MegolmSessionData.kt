package org.gallarel.android.sdk.internal.crypto

/**
 * A room key as a backup holds it: the megolm session of the room [roomId].
 */
data class MegolmSessionData(
        val roomId: String? = null
)
