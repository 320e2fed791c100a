package org.gallarel.android.sdk.internal.session.room.version

import com.squareup.moshi.Json

/**
 * The server's answer to a room upgrade: the id of the room that replaces the old one.
 */
data class RoomUpgradeResponse(
        @Json(name = "replacement_room") val replacementRoomId: String
)
