/*
 * Holds the relation data read from m.relates_to of a reaction. eventId and key must be non-null,
 * while the other fields are nullable and, except for type, default to null when absent.
 */
package org.gallarel.android.sdk.api.session.room.model.relation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReactionInfo(
        @Json(name = "rel_type") val type: String?,
        @Json(name = "event_id") override val eventId: String,
        @Json(name = "key") val key: String,
        @Json(name = "m.in_reply_to") val inReplyTo: ReplyToContent? = null,
        @Json(name = "option") val option: Int? = null,
        @Json(name = "is_falling_back") val isFallingBack: Boolean? = null
) : EventRelation
