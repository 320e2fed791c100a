package org.gallarel.android.sdk.api.session.crypto

/**
 * The session's store of room keys, as the app sees it.
 */
interface CryptoStore {
    /**
     * Has the room summaries read again from the store, so that a preview that a new key of the room [roomId]
     * (of any room when null) can decrypt is shown anew.
     */
    fun refreshRoomSummaries(roomId: String?)
}
