package org.gallarel.android.sdk.api.session.room.state

import android.net.Uri
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The current state of a room: its state events, one per type and state key.
 */
interface StateService {
    /**
     * The room's current state events of the given types, or of every type when [eventTypes] is empty.
     */
    fun getStateEvents(eventTypes: Set<String>): List<Event>

    /**
     * Sends a state event of type [eventType] and key [stateKey] with content [body] to the room; returns its event id.
     */
    suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>): String

    /** The room's current state event of type [eventType] whose state key is [stateKey] (any key unless it is [QueryStringValue.Equals]). */
    fun getStateEvent(eventType: String, stateKey: QueryStringValue): Event? =
            getStateEvents(setOf(eventType)).firstOrNull { stateKey !is QueryStringValue.Equals || it.stateKey == stateKey.string() }

    /** Sets the room's topic. */
    suspend fun setTopic(topic: String) = sendStateEvent("m.room.topic", "", mapOf("topic" to topic))

    /** Sets the room's name. */
    suspend fun setRoomName(name: String) = sendStateEvent("m.room.name", "", mapOf("name" to name))

    /** Uploads the image at [avatarUri] (named [fileName]) and makes it the room's avatar (its m.room.avatar event). */
    suspend fun updateAvatar(avatarUri: Uri, fileName: String)
}
