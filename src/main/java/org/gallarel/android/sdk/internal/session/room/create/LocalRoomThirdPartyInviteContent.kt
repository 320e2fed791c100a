/*
 * Holds an invite's membership, display name, direct flag and optional third-party identifier as
 * JSON object content; only membership is required, and the other keys fall back to null or false
 * when absent.
 */
package org.gallarel.android.sdk.internal.session.room.create

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.identity.ThreePid
import org.gallarel.android.sdk.api.session.room.model.Membership

@JsonClass(generateAdapter = true)
internal data class LocalRoomThirdPartyInviteContent(
        @Json(name = "membership") val membership: Membership,
        @Json(name = "displayname") val displayName: String? = null,
        @Json(name = "is_direct") val isDirect: Boolean = false,
        @Json(name = "third_party_invite") val thirdPartyInvite: ThreePid? = null
)
