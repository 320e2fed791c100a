/*
 * The place shared in MessageLocationContent, under both its unstable and stable keys: geo URI and
 * description.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfo(
        @Json(name = "uri") val geoUri: String? = null,
        @Json(name = "description") val description: String? = null
)
