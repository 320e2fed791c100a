package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The ephemeral events (typing, receipts) a sync brings for one room.
 */
data class RoomSyncEphemeral(
        @Json(name = "events") val events: List<Event>? = null
)
