/*
 * Returns a thread's newest message by fetching the SMS and MMS providers' last messages at once
 * and picking the larger timestamp, or null if neither provider returns one.
 */
package com.fenlavel.sms.provider

import com.fenlavel.sms.commands.outgoing.Message
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Collections

suspend fun MessageProvider.getLastMessage(dispatcher: CoroutineDispatcher, thread: Long): Message? = withContext(dispatcher) {
    // The list is synchronized because both async blocks may add to it at the same time on a
    // multithreaded dispatcher.
    val lastMessages = Collections.synchronizedList(arrayListOf<Message>())
    val getLastSmsTask = async {
        smsProvider.getLastMessage(thread)?.let {
            Timber.d("getLastMessage SMS thread_id: $thread timestamp: ${it.timestamp}")
            lastMessages.add(it)
        }
    }
    val getLastMmsTask = async {
        mmsProvider.getLastMessage(thread)?.let {
            Timber.d("getLastMessage MMS thread_id: $thread timestamp: ${it.timestamp}")
            lastMessages.add(it)
        }
    }
    getLastSmsTask.await()
    getLastMmsTask.await()
    // If the timestamps tie, the message added first wins, so the result depends on which task
    // finished first.
    val message = lastMessages.maxByOrNull { it.timestamp }
    Timber.d("getLastMessage LAST_MESSAGE thread_id: $thread timestamp: ${message?.timestamp}")
    message
}
