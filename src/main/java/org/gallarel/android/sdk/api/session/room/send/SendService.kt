package org.gallarel.android.sdk.api.session.room.send

/**
 * Sends events to a room's timeline.
 */
interface SendService {
    /**
     * Sends an event of type [eventType] with [content] to the room.
     */
    fun sendEvent(eventType: String, content: Map<String, Any>?)
}
