package org.gallarel.android.sdk.internal.session.room.timeline

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * A page of a room's events, in the order they were asked for.
 */
data class PaginationResponse(
        @Json(name = "chunk") val chunk: List<Event> = emptyList(),
        /** The token of the page's start, and of where the next page in the same direction begins (null at the room's end). */
        @Json(name = "start") val start: String? = null,
        @Json(name = "end") val end: String? = null
)
