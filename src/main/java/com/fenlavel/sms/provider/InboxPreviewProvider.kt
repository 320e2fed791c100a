package com.fenlavel.sms.provider

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import app.bridge.store.InboxPreviewCache
import com.fenlavel.sms.commands.outgoing.Message
import com.fenlavel.sms.database.MessageDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The inbox previews of the SMS threads (the last message of each, as the inbox lists it), kept in
 * the bridge's database, and the read state they show.
 */
class InboxPreviewProvider(val context: Context) {
    private val previews get() = MessageDatabase.provide(context).inboxPreviewCacheDao()

    /** Stores the preview that [transform] makes of the latest message of thread [threadId]. */
    suspend fun update(threadId: Long, transform: (Message) -> InboxPreviewCache) {
        val latest = MessageProvider(context).getLatestMessages(threadId, 1).lastOrNull() ?: return
        previews.insert(transform(latest))
        changes.tryEmit(threadId)
    }

    /**
     * The preview of thread [threadId], or null when none is stored. The room list asks from the main
     * thread, where the database refuses queries: the query runs on the IO dispatcher and is waited for.
     */
    fun getPreview(threadId: Long): InboxPreviewCache? = runBlocking(Dispatchers.IO) { previews.findByThreadId(threadId) }

    /** The ids of the threads whose preview was stored again, by any provider of the process. */
    val updates: SharedFlow<Long> get() = changes

    /** Each preview as it is stored again, read back from the store. */
    val previewChanges: Flow<EntityChange<InboxPreviewCache>>
        get() = changes.mapNotNull { threadId -> getPreview(threadId)?.let { EntityChange.Updated(it) } }

    /**
     * The previews of a page of threads, newest thread first: [limit] threads from the [offset]th on,
     * each made by [transform] of the thread's latest message and stored.
     */
    suspend fun loadPreviews(offset: Int, limit: Int, transform: (Message) -> InboxPreviewCache): List<InboxPreviewCache> = withContext(Dispatchers.IO) {
        val threadIds = context.contentResolver.query(
            THREADS_URI, arrayOf(Telephony.Threads._ID), null, null, "${Telephony.Threads.DATE} DESC"
        )?.use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getLong(0)) } }.orEmpty()
        threadIds.drop(offset).take(limit).mapNotNull { threadId ->
            MessageProvider(context).getLatestMessages(threadId, 1).lastOrNull()?.let(transform)?.also { previews.insert(it) }
        }
    }

    /** Stores the latest message of thread [threadId] as its preview, then calls [onUpdated]. */
    suspend fun refreshPreview(threadId: Long, onUpdated: () -> Unit) {
        update(threadId) { it.toInboxPreviewCache(context) }
        onUpdated()
    }

    /**
     * Marks the message [messageId] (an "sms_" or "mms_" guid) read in the phone's store, and its
     * thread's preview with it when the preview shows that message.
     */
    fun markAsRead(context: Context, messageId: String) {
        val uri = when {
            messageId.startsWith(SMS_PREFIX) -> Uri.withAppendedPath(Telephony.Sms.CONTENT_URI, messageId.removePrefix(SMS_PREFIX))
            messageId.startsWith(MMS_PREFIX) -> Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, messageId.removePrefix(MMS_PREFIX))
            else -> return
        }
        context.contentResolver.update(uri, ContentValues().apply { put(Telephony.TextBasedSmsColumns.READ, 1) }, null, null)
        val preview = previews.findByMessageGuid(messageId) ?: return
        previews.insert(
            InboxPreviewCache(
                preview.threadId,
                preview.chatGuid,
                preview.messageGuid,
                preview.recipientIds,
                preview.preview,
                preview.timestamp,
                preview.sendStatus,
                true,
            )
        )
        changes.tryEmit(preview.threadId)
    }

    private companion object {
        val changes = MutableSharedFlow<Long>(extraBufferCapacity = 64)

        const val SMS_PREFIX = "sms_"
        const val MMS_PREFIX = "mms_"
        val THREADS_URI: Uri = Uri.parse("content://mms-sms/conversations?simple=true")
    }
}
