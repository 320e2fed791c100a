package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a minimal class for an event which has a 'm.relates_to' relation field.
 */
@JsonClass(generateAdapter = true)
data class RelationDefaultContent(
        @Json(name = "rel_type") val type: String?,
        @Json(name = "event_id") override val eventId: String?,
        @Json(name = "m.in_reply_to") val inReplyTo: ReplyToContent? = null,
        @Json(name = "option") val option: Int? = null,
        @Json(name = "is_falling_back") val isFallingBack: Boolean? = null
) : EventRelation
