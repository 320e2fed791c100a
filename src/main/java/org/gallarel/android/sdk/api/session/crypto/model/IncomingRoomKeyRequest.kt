package org.gallarel.android.sdk.api.session.crypto.model

/**
 * A device's request for the keys of a room's messages, as it came in; [share] sends the keys, [ignore] turns the
 * request down.
 */
data class IncomingRoomKeyRequest(
        val userId: String,
        val deviceId: String,
        val requestId: String,
        val roomId: String?,
        val localCreationTimestamp: Long?
) {
    var share: Runnable? = null

    var ignore: Runnable? = null
}
