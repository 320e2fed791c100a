package org.gallarel.android.sdk.internal.session.room.timeline

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * A page of a room's events, in the order they were asked for.
 */
data class PaginationResponse(
        @Json(name = "chunk") val chunk: List<Event> = emptyList()
)
