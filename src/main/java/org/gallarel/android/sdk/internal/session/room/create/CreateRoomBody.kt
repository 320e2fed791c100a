package org.gallarel.android.sdk.internal.session.room.create

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset

/**
 * The body of the server's createRoom request; null keys are left out.
 */
data class CreateRoomBody(
        @Json(name = "name") val name: String?,
        @Json(name = "topic") val topic: String?,
        @Json(name = "room_alias_name") val roomAliasName: String?,
        @Json(name = "preset") val preset: CreateRoomPreset?,
        @Json(name = "invite") val invitedUserIds: List<String>,
        @Json(name = "is_direct") val isDirect: Boolean? = null,
        /** What the room's create event holds besides its creator and version: its type. */
        @Json(name = "creation_content") val creationContent: Map<String, String>? = null
)

/**
 * The server's answer to createRoom: the new room's id.
 */
data class CreateRoomResponse(
        @Json(name = "room_id") val roomId: String
)
