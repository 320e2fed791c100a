/*
 * Loads up to limit messages from both the SMS and MMS providers at once, merges them, sorts them
 * by ascending timestamp and keeps the last limit entries.
 */
package com.fenlavel.sms.provider

import com.fenlavel.sms.commands.outgoing.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * With limit 20, up to 40 merged messages are cut to the 20 latest.
 */
suspend fun MessageProvider.getConversationMessagesInParallel(dispatcher: CoroutineDispatcher, limit: Int, thread: Long): List<Message> = withContext(dispatcher){
    val smsMessagesTask = async { smsProvider.getMessages(limit, thread) }
    val mmsMessagesTask = async { mmsProvider.getMessages(limit, thread) }
    // SMS results are awaited first, then appended after the MMS results
    val smsMessages = smsMessagesTask.await()
    (mmsMessagesTask.await() + smsMessages).sortedWith(MessageTimestampComparator()).takeLast(limit)
}
