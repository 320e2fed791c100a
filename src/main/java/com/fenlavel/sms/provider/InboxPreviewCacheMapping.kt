package com.fenlavel.sms.provider

import android.content.Context
import app.bridge.store.InboxPreviewCache
import com.fenlavel.chat.R
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.commands.outgoing.MessageStatus
import com.fenlavel.sms.database.models.InboxMessageStatus

/**
 * The inbox preview of [this] message's thread: its text (an MMS without text shows that it holds
 * an attachment), its time and send state, and the thread's recipients as the space-separated
 * canonical address ids the inbox resolves to names.
 */
fun Message.toInboxPreviewCache(context: Context): InboxPreviewCache {
    val recipientIds = ChatThreadProvider(context).getThread(thread_id, false)?.recipients?.keys?.joinToString(" ")
    val preview = text.ifBlank {
        if (attachments.isNullOrEmpty()) "" else context.getString(R.string.sms_preview_attachment)
    }
    return InboxPreviewCache(
        thread_id,
        chat_guid,
        guid,
        recipientIds,
        preview,
        timestamp.toMillis().toLong(),
        when (messageStatus) {
            MessageStatus.Failed -> InboxMessageStatus.FAILURE
            MessageStatus.Waiting -> InboxMessageStatus.PENDING
            else -> InboxMessageStatus.SUCCESS
        },
        is_read ?: is_from_me,
    )
}
