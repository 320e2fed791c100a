/*
 * Fetches up to limit older messages from each provider, SMS and MMS at once on the dispatcher,
 * then sorts the merged list by millisecond timestamp and keeps the last limit.
 */
package com.fenlavel.sms.provider

import com.fenlavel.sms.commands.TimeSeconds
import com.fenlavel.sms.commands.outgoing.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun MessageProvider.getConversationMessagesBeforeInParallel(dispatcher: CoroutineDispatcher, limit: Int, thread: Long, timestampSeconds: TimeSeconds): List<Message> = withContext(dispatcher) {
    // SMS gets the cutoff through toMillis, while MMS gets the TimeSeconds value as it is.
    val smsTask = async { smsProvider.getMessagesBefore(thread, timestampSeconds.toMillis(), limit) }
    val mmsTask = async { mmsProvider.getMessagesBefore(thread, timestampSeconds, limit) }
    // SMS results are awaited first, then appended after the MMS results
    val smsMessages = smsTask.await()
    (mmsTask.await() + smsMessages).sortedWith(MessageTimestampMillisComparator()).takeLast(limit)
}
