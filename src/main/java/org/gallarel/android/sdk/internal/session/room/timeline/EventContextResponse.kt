package org.gallarel.android.sdk.internal.session.room.timeline

import com.squareup.moshi.Json

/**
 * Where an event stands in its room's history: the tokens before ([start]) and after ([end]) it.
 */
data class EventContextResponse(
        @Json(name = "start") val start: String? = null,
        @Json(name = "end") val end: String? = null
)
