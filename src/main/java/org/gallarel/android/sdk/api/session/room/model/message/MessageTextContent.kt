package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * Content of a text message (msgtype m.text), with an optional formatted (HTML) body.
 */
data class MessageTextContent(
    @Json(name = "msgtype") override val msgType: String,
    @Json(name = "body") override val body: String,
    @Json(name = "format") override val format: String? = null,
    @Json(name = "formatted_body") override val formattedBody: String? = null,
    @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @Json(name = "com.fenlavel.origin_client_ts") override val clientTimestamp: Long? = null,
    @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,
) : MessageContent
