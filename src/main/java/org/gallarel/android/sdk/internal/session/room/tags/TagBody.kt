/*
 * Holds the optional order of a room tag, sent under the JSON key "order".
 */
package org.gallarel.android.sdk.internal.session.room.tags

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagBody(
        @Json(name = "order") val order: Double? = null
)
