package org.gallarel.android.sdk.internal.session.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Class to update a displayName.
 */
@JsonClass(generateAdapter = true)
data class SetDisplayNameBody(
        @Json(name = "displayname") val displayName: String
)
