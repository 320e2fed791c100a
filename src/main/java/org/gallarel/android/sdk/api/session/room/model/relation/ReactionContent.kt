/*
 * Content of a reaction event: its relation in ReactionInfo, plus the sending client's timestamp,
 * type and version, each under its own key and each nullable.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionContent(
        @Json(name = "m.relates_to") val relatesTo: ReactionInfo? = null,
        @Json(name = "com.fenlavel.origin_client_ts") val clientTimestamp: Long? = null,
        @Json(name = "com.fenlavel.origin_client_type") val clientType: String? = null,
        @Json(name = "com.fenlavel.origin_client_version") val clientVersion: String? = null
)
