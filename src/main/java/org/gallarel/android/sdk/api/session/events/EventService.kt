package org.gallarel.android.sdk.api.session.events

import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * Single events of the session's rooms.
 */
interface EventService {
    /** The event [eventId] of the room [roomId], as the server has it. */
    suspend fun getEvent(roomId: String, eventId: String): Event

    /** Keeps [event] of the room [roomId], which could not be decrypted, in the session's store. */
    fun handleUndecryptedEvent(event: Event, roomId: String)
}
