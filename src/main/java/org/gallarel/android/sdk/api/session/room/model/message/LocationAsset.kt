package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What a shared location stands for, such as "m.self" or "m.pin".
 */
@JsonClass(generateAdapter = true)
data class LocationAsset(
        @Json(name = "type") val type: String? = null
)
