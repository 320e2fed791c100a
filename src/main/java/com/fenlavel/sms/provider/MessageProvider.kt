package com.fenlavel.sms.provider

import android.content.Context
import android.net.Uri
import android.provider.Telephony
import com.fenlavel.sms.commands.TimeSeconds
import com.fenlavel.sms.commands.outgoing.Message
import kotlinx.coroutines.Dispatchers

/** SMS and MMS of a thread read together, oldest first. */
class MessageProvider(context: Context) {
    val smsProvider = SmsProvider(context)
    val mmsProvider = MmsProvider(context)

    suspend fun getLatestMessages(threadId: Long, limit: Int): List<Message> =
        getConversationMessagesInParallel(Dispatchers.IO, limit, threadId)

    suspend fun getMessagesBefore(threadId: Long, timestamp: TimeSeconds, limit: Int): List<Message> =
        getConversationMessagesBeforeInParallel(Dispatchers.IO, limit, threadId, timestamp)

    fun getMessagesAfter(threadId: Long, timestamp: TimeSeconds): List<Message> =
        (smsProvider.getMessagesAfter(threadId, timestamp.toMillis()) + mmsProvider.getMessagesAfter(threadId, timestamp))
            .sortedWith(MessageTimestampMillisComparator())

    fun getMessageByUri(uri: Uri): Message? =
        if (uri.toString().startsWith(Telephony.Mms.CONTENT_URI.toString())) mmsProvider.getMessage(uri) else smsProvider.getMessage(uri)
}
