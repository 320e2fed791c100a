package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class to update the avatar.
 */
@JsonClass(generateAdapter = true)
data class SetAvatarUrlBody(
        @Json(name = "avatar_url") val avatarUrl: String
)
