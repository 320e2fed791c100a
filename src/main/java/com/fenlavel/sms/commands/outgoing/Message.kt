package com.fenlavel.sms.commands.outgoing

import com.fenlavel.sms.commands.TimeSeconds

/**
 * One SMS or MMS row of the telephony provider, as the bridge sends it. The guid is the row id
 * with an "sms_" or "mms_" prefix; chat_guid is the thread id.
 */
data class Message(
    val guid: String,
    val rowId: Long,
    val thread_id: Long,
    val chat_guid: String,
    val sender_guid: String?,
    val text: String,
    val timestamp: TimeSeconds,
    val is_from_me: Boolean,
    val is_mms: Boolean,
    val is_read: Boolean?,
    val messageStatus: MessageStatus?,
    val attachments: List<Attachment>? = null,
) {
    /** One MMS part that is not text. */
    data class Attachment(
        val path_on_disk: String?,
        val mime_type: String?,
        val file_name: String?,
        val media_thumbnail_width: Int? = null,
        val media_thumbnail_height: Int? = null,
    )
}
