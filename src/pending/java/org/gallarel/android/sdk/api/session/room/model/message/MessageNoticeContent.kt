package org.gallarel.android.sdk.api.session.room.model.message

import content.MessageContent
import org.gallarel.android.sdk.api.session.room.model.relation.RelationDefaultContent
import ur.f_2
import ur.g_2

/**
 * msgtype and body have no default. The rest default to null, so an absent key and an explicit
 * null read the same. clientTimestamp, clientType and clientVersion are var and can change after
 * construction.
 */
@g_2(generateAdapter = true)
public data class MessageNoticeContent(
    /**
     * Required. The type of the message.
     */
    @f_2(name = "msgtype") override val msgType: String,
    @f_2(name = "body") override val body: String,
    @f_2(name = "format") override val format: String? = null,
    @f_2(name = "formatted_body") override val formattedBody: String? = null,
    @f_2(name = "m.relates_to") override val relatesTo: RelationDefaultContent? = null,
    @f_2(name = "com.fenlavel.origin_client_ts") override var clientTimestamp: Long? = null,
    @f_2(name = "com.fenlavel.origin_client_type") var clientType: String? = null,
    @f_2(name = "com.fenlavel.origin_client_version") var clientVersion: String? = null,
    @f_2(name = "m.new_content") override val newContent: Map<String, Any>? = null,
) : MessageContent
