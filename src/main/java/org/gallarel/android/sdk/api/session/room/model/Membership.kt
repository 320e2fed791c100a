package org.gallarel.android.sdk.api.session.room.model

import com.squareup.moshi.Json

/**
 * A user's membership in a room, as written in m.room.member events.
 */
enum class Membership(val value: String) {
    @Json(name = "none") NONE("none"),
    @Json(name = "invite") INVITE("invite"),
    @Json(name = "join") JOIN("join"),
    @Json(name = "knock") KNOCK("knock"),
    @Json(name = "leave") LEAVE("leave"),
    @Json(name = "ban") BAN("ban");

    companion object {
        fun activeMemberships(): List<Membership> = listOf(INVITE, JOIN)
    }
}
