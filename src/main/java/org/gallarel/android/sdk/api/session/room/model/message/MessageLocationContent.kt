package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * A shared location. The unstable (org.gallarel.msc*) and stable (m.*) keys are kept apart.
 */
@JsonClass(generateAdapter = true)
data class MessageLocationContent(
        @Json(name = "msgtype") val msgType: String = "m.location",
        @Json(name = "body") val body: String,
        @Json(name = "geo_uri") val geoUri: String,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent? = null,
        @Json(name = "com.fenlavel.origin_client_ts") val clientTimestamp: Long? = null,
        @Json(name = "com.fenlavel.origin_client_type") val clientType: String? = null,
        @Json(name = "com.fenlavel.origin_client_version") val clientVersion: String? = null,
        @Json(name = "m.new_content") val newContent: Map<String, Any>? = null,
        @Json(name = "org.gallarel.msc3488.location") val unstableLocationInfo: LocationInfo? = null,
        @Json(name = "m.location") val locationInfo: LocationInfo? = null,
        @Json(name = "org.gallarel.msc3488.ts") val unstableLocationAssetTypeTimestamp: Long? = null,
        @Json(name = "m.ts") val locationAssetTypeTimestamp: Long? = null,
        @Json(name = "org.gallarel.msc1767.text") val unstableLocationAssetTypeText: String? = null,
        @Json(name = "m.text") val locationAssetTypeText: String? = null,
        @Json(name = "org.gallarel.msc3488.asset") val unstableLocationAsset: LocationAsset? = null,
        @Json(name = "m.asset") val locationAsset: LocationAsset? = null
)
