package org.gallarel.android.sdk.api.session.events.model

import com.squareup.moshi.Json

/**
 * An event as the chat server sends it, with its content left as a JSON map.
 */
data class Event(
        @Json(name = "type") val type: String? = null,
        @Json(name = "event_id") val eventId: String? = null,
        @Json(name = "content") val content: Map<String, Any>? = null,
        @Json(name = "prev_content") val prevContent: Map<String, Any>? = null,
        @Json(name = "origin_server_ts") val originServerTs: Long? = null,
        @Json(name = "sender") val senderId: String? = null,
        @Json(name = "state_key") val stateKey: String? = null,
        @Json(name = "room_id") val roomId: String? = null,
        /** The event that a redaction redacts. */
        @Json(name = "redacts") val redacts: String? = null
) {
    /** Whether the event was redacted: the sync empties a redacted event's content. */
    fun isRedacted(): Boolean = content.isNullOrEmpty()
}
