package org.gallarel.android.sdk.api.session.room.read

/**
 * The user's reading of a room.
 */
interface ReadService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory

    /** Moves the user's read marker and receipt to the room's latest event; nothing is unread after. */
    suspend fun markAsRead()

    /** Marks the room unread, or not, whatever its messages; kept in the room's account data. */
    suspend fun setMarkedUnread(markedUnread: Boolean)
}
