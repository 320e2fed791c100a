package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * The content of a room's avatar state event (`m.room.avatar`).
 */
data class RoomAvatarContent(
        @Json(name = "url") val avatarUrl: String? = null
)
