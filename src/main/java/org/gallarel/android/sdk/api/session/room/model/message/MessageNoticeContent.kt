/*
 * Declares the notice message payload that MessageNoticeContentJsonAdapter reads and writes, with
 * the JSON key for each property.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only msgType and body lack defaults, so they are the properties the adapter must find; the three
 * origin_client fields are var and can change after construction.
 */
@JsonClass(generateAdapter = true)
public data class MessageNoticeContent(
    /**
     * Required. The type of the message.
     */
    @Json(name = "msgtype") override val msgType: String,
    @Json(name = "body") override val body: String,
    @Json(name = "format") override val format: String? = null,
    @Json(name = "formatted_body") override val formattedBody: String? = null,
    @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @Json(name = "com.fenlavel.origin_client_ts") override var clientTimestamp: Long? = null,
    @Json(name = "com.fenlavel.origin_client_type") var clientType: String? = null,
    @Json(name = "com.fenlavel.origin_client_version") var clientVersion: String? = null,
    @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,
) : MessageContent
