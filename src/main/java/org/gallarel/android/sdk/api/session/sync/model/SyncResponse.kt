package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The answer to a sync request; [nextBatch] is the token the next sync starts from. It brings the user's changed
 * account data and the new timeline events of the rooms the user is in.
 */
data class SyncResponse(
        @Json(name = "next_batch") val nextBatch: String? = null,
        @Json(name = "account_data") val accountData: UserAccountDataSync? = null,
        @Json(name = "rooms") val rooms: RoomsSyncResponse? = null
)

data class UserAccountDataSync(@Json(name = "events") val events: List<Event>? = null)

/** The rooms the user is in ([join]), by room id. */
data class RoomsSyncResponse(@Json(name = "join") val join: Map<String, RoomSync>? = null)

data class RoomSync(@Json(name = "timeline") val timeline: RoomSyncTimeline? = null)

data class RoomSyncTimeline(@Json(name = "events") val events: List<Event>? = null)
