package org.gallarel.android.sdk.api.session.room.send

import org.gallarel.android.sdk.api.session.room.model.message.PollType

/**
 * Sends events to a room's timeline.
 */
interface SendService {
    /**
     * Sends an event of type [eventType] with [content] to the room.
     */
    fun sendEvent(eventType: String, content: Map<String, Any>?)

    /**
     * Starts a poll of [pollType] in the room: its [question] and the [options] to choose from.
     */
    fun sendPoll(pollType: PollType, question: String, options: List<String>)
}
