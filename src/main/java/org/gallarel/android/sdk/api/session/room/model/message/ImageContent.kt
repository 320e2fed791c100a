/*
 * Image message content that Moshi reads and writes by the @Json keys. As a MessageContent,
 * bodyText() shows an edit's new body from newContent. formattedText() only takes a
 * MessageTextContent, so this class's format and formattedBody go unused there.
 */
package org.gallarel.android.sdk.api.session.room.model.message

import com.squareup.moshi.Json
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent

/**
 * Content of an image message (msgtype m.image): the picture's content address ([url], mxc://server/mediaId)
 * and its mime type in [info].
 */
data class ImageContent(
    @Json(name = "msgtype") override val msgType: String,
    @Json(name = "body") override val body: String,
    @Json(name = "url") val url: String? = null,
    @Json(name = "info") val info: Info? = null,
    @Json(name = "format") override val format: String? = null,
    @Json(name = "formatted_body") override val formattedBody: String? = null,
    @Json(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @Json(name = "com.fenlavel.origin_client_ts") override val clientTimestamp: Long? = null,
    @Json(name = "m.new_content") override val newContent: Map<String, Any>? = null,
) : MessageContent {

    /**
     * Only the mime type is read from the info object; Moshi skips its other keys.
     */
    data class Info(@Json(name = "mimetype") val mimeType: String? = null)
}
