package org.gallarel.android.sdk.api.session.sync.model

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.events.model.Event

/**
 * The answer to a sync request; [nextBatch] is the token the next sync starts from. It brings the user's changed
 * account data and what changed in the rooms the user is in, is invited to or left.
 */
data class SyncResponse(
        @Json(name = "next_batch") val nextBatch: String? = null,
        @Json(name = "account_data") val accountData: UserAccountDataSync? = null,
        @Json(name = "rooms") val rooms: RoomsSyncResponse? = null,
        /** The messages sent to this device alone. */
        @Json(name = "to_device") val toDevice: ToDeviceSyncResponse? = null,
        /** The users whose devices changed ([DeviceListResponse.changed]). */
        @Json(name = "device_lists") val deviceLists: DeviceListResponse? = null
)

data class DeviceListResponse(@Json(name = "changed") val changed: List<String>? = null)

data class ToDeviceSyncResponse(@Json(name = "events") val events: List<Event>? = null)

data class UserAccountDataSync(@Json(name = "events") val events: List<Event>? = null)

/** The rooms the user is in ([join]), is invited to ([invite]) and left ([leave]), by room id. */
data class RoomsSyncResponse(
        @Json(name = "join") val join: Map<String, RoomSync>? = null,
        @Json(name = "invite") val invite: Map<String, InvitedRoomSync>? = null,
        @Json(name = "leave") val leave: Map<String, RoomSync>? = null
)

data class RoomSync(
        @Json(name = "state") val state: RoomSyncState? = null,
        @Json(name = "timeline") val timeline: RoomSyncTimeline? = null,
        @Json(name = "ephemeral") val ephemeral: RoomSyncEphemeral? = null,
        @Json(name = "account_data") val accountData: RoomSyncAccountData? = null,
        @Json(name = "unread_notifications") val unreadNotifications: RoomSyncUnreadNotifications? = null,
        @Json(name = "summary") val summary: RoomSyncSummary? = null
)

data class RoomSyncTimeline(@Json(name = "events") val events: List<Event>? = null)

/** The room's state before its [RoomSyncTimeline]. */
data class RoomSyncState(@Json(name = "events") val events: List<Event>? = null)

data class RoomSyncAccountData(@Json(name = "events") val events: List<Event>? = null)

data class RoomSyncUnreadNotifications(
        @Json(name = "notification_count") val notificationCount: Int? = null,
        @Json(name = "highlight_count") val highlightCount: Int? = null
)

/** The users to name the room after when its state gives it no name. */
data class RoomSyncSummary(@Json(name = "m.heroes") val heroes: List<String>? = null)

/** A room the user is invited to: the part of its state the inviter shares. */
data class InvitedRoomSync(@Json(name = "invite_state") val inviteState: RoomSyncState? = null)
