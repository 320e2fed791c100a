package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * The content of a room member state event (`m.room.member`): the membership, and the name and avatar the member
 * has in that room.
 */
data class RoomMemberContent(
        @Json(name = "membership") val membership: Membership,
        @Json(name = "reason") val reason: String? = null,
        @Json(name = "displayname") val displayName: String? = null,
        @Json(name = "avatar_url") val avatarUrl: String? = null,
        @Json(name = "is_direct") val isDirect: Boolean? = null
)
