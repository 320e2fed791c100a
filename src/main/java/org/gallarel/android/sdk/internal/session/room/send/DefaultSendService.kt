/*
 * Sends pass through one queue. sendEvent and the resends put lambdas into the channel, and its
 * consumer runs each one to completion before starting the next. sendTo writes the local echo and
 * posts the event under its txn id. It then gives the echo the server id, or deletes the echo if
 * the sync already stored that event. A companion-wide set of in-flight local ids and a counter
 * flow are shared by all instances, so failure counts and resends skip echoes that are still
 * sending. Media are read, optionally recompressed and uploaded, then sent through sendTo directly
 * rather than through the queue.
 */
package org.gallarel.android.sdk.internal.session.room.send

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.work.OneTimeWorkRequest
import app.di2.JsonAdapters
import app.factories.SessionContext
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.message.FORMAT_HTML
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import org.commonmark.parser.Parser
import org.commonmark.renderer.html.HtmlRenderer
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.gallarel.android.sdk.internal.session.content.ContentUploadAPI
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

/**
 * Sends events to the room [roomId] in the session's scope, each with a transaction id of its own. Each event is
 * first kept in the session's store as a local echo of the user [userId] (a local id, no server time), which takes
 * the server's event id and time once the server has it; an echo whose send failed stays unsent, to be sent again
 * (under its transaction id) or deleted.
 */
internal class DefaultSendService(
        private val roomId: String,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val sessionScope: CoroutineScope,
        private val contentResolver: ContentResolver,
        private val contentUploadAPI: ContentUploadAPI,
        private val monarchy: Monarchy,
        private val userId: String,
        private val sessionId: String,
        private val workManagerProvider: WorkManagerProvider,
        /** The session's sends, one after another: the events reach the server in the order sent. */
        private val sends: SendChannel<suspend () -> Unit> = sendQueue(sessionScope)
) : SendService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    /**
     * On an unlimited channel trySend does not suspend, so this returns before the send runs. Null
     * content is sent as an empty map.
     */
    override fun sendEvent(eventType: String, content: Map<String, Any>?) {
        sends.trySend { sendTo(roomId, eventType, content.orEmpty()) }
    }

    private suspend fun sendTo(roomId: String, eventType: String, content: Map<String, Any>, resentTxnId: String? = null) {
        // A txn id is the time in milliseconds, a dot, then the shared counter; at 5000 ms with
        // counter 3 it is 5000.3. A resend reuses the stored txn id.
        val txnId = resentTxnId ?: "${System.currentTimeMillis()}.${txnCounter.incrementAndGet()}"
        // The local id is the prefix plus the txn id, so resendAllFailedMessages recovers the txn
        // id by removing the prefix.
        val localId = "$LOCAL_ID_PREFIX$txnId"
        // The id is marked in flight before the echo exists, so failedEchoes never counts it while
        // the request runs.
        sending += localId
        // A resend reuses the echo already stored and writes no new one.
        if (resentTxnId == null) writeStore {
            it.createObject(EventEntity::class.java).apply {
                eventId = localId
                this.roomId = roomId
                type = eventType
                this.content = JsonAdapters.moshi.adapter(Map::class.java).toJson(content)
                senderId = userId
            }
        }
        try {
            // The request uses the same room, type and txn id as the stored echo.
            val eventId = executeRequest(globalErrorReceiver) {
                roomAPI.send(roomId, eventType, txnId, content)
            }["event_id"] as String
            // When no echo with the local id is left, there is nothing to update.
            writeStore { realm ->
                val echo = realm.where(EventEntity::class.java).equalTo("eventId", localId).findFirst() ?: return@writeStore
                // The sync may have brought the event already.
                if (realm.where(EventEntity::class.java).equalTo("eventId", eventId).findFirst() != null) {
                    // The sync already stored the event under its server id, so keeping the echo
                    // would duplicate it.
                    echo.deleteFromRealm()
                } else {
                    echo.eventId = eventId
                    // Any non-null time marks the echo as sent for failedEchoes; the local clock
                    // gives that time here.
                    echo.originServerTs = System.currentTimeMillis()
                }
            }
        } catch (failure: Failure) {
            // On failure the echo keeps its local id and null time. Once the finally block removes
            // it from sending, it counts as failed.
            Timber.w(failure, "Sending $eventType to $roomId failed")
        } finally {
            sending -= localId
            // Increments the counter so getFailedEventsCountFlow recomputes. A StateFlow only
            // emits on a changed value, which is why the count is incremented rather than reset.
            echoesChanged.update { it + 1 }
        }
    }

    /** The room's local echoes whose send failed: no server time, and not on their way. */
    private fun failedEchoes(realm: Realm) = realm.where(EventEntity::class.java).equalTo("roomId", roomId).findAll()
            .filter { it.eventId.startsWith(LOCAL_ID_PREFIX) && it.originServerTs == null && it.eventId !in sending }

    /**
     * Recounts the failed echoes from the store on each counter value, starting with the current
     * one when collection begins.
     */
    override fun getFailedEventsCountFlow(): Flow<Int> = echoesChanged.map {
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm -> failedEchoes(realm).size }
    }

    override fun resendAllFailedMessages() {
        // The echoes are read inside `use` and copied into plain triples, so no Realm object is
        // used after the instance closes.
        val failed = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            failedEchoes(realm).map { Triple(it.eventId.removePrefix(LOCAL_ID_PREFIX), it.type, it.content) }
        }
        failed.forEach { (txnId, type, content) ->
            @Suppress("UNCHECKED_CAST")
            val body = content?.let { wholeNumbers(JsonAdapters.moshi.adapter(Map::class.java).fromJson(it)) as Map<String, Any> }.orEmpty()
            // Queued with the old txn id, so sendTo skips the echo write and updates the existing
            // echo.
            sends.trySend { sendTo(roomId, type, body, txnId) }
        }
    }

    /** The stored content with its whole numbers, read back as floating values, as whole numbers again. */
    private fun wholeNumbers(value: Any?): Any? = when (value) {
        is Double -> if (!value.isInfinite() && value.toLong().toDouble() == value) value.toLong() else value
        is Map<*, *> -> value.mapValues { wholeNumbers(it.value) }
        is List<*> -> value.map { wholeNumbers(it) }
        else -> value
    }

    /**
     * Only echoes that are not in flight are deleted; echoes still sending are left to finish.
     */
    override fun cancelAllFailedMessages() {
        sessionScope.launch {
            writeStore { realm -> failedEchoes(realm).forEach { it.deleteFromRealm() } }
            echoesChanged.update { it + 1 }
        }
    }

    override fun cancelSend(eventId: String) {
        sessionScope.launch {
            // The id must be a local id; the id of a sent event, or of an echo still in flight,
            // matches nothing.
            writeStore { realm -> failedEchoes(realm).filter { it.eventId == eventId }.forEach { it.deleteFromRealm() } }
            echoesChanged.update { it + 1 }
        }
    }

    override fun redactEvent(event: Event, reason: String?) {
        val eventId = event.eventId ?: return
        // Uses the same txn id format as sendTo, drawn from the shared counter.
        val txnId = "${System.currentTimeMillis()}.${txnCounter.incrementAndGet()}"
        val params = RedactEventWorker.Params(sessionId, txnId, roomId, eventId, reason)
        // The redaction runs as WorkManager work under the session's tag, outside the send queue,
        // so it is not ordered against sends.
        workManagerProvider.workManager.enqueue(OneTimeWorkRequest.Builder(RedactEventWorker::class.java).addTag(workManagerProvider.workerTag)
                .setInputData(WorkerParamsFactory.toData(RedactEventWorker.Params::class.java, params)).build())
    }

    private fun writeStore(block: (Realm) -> Unit) {
        // Runs a synchronous transaction on the calling thread, with a fresh Realm instance that
        // is closed afterwards.
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm -> realm.executeTransaction { block(realm) } }
    }

    override fun sendMedia(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>) =
            sendMedia(attachment, compressBeforeSending, roomIds, null)

    override fun createCaptionedAttachment(attachment: ContentAttachmentData, caption: String, compressBeforeSending: Boolean, roomIds: Set<String>,
                                           rootThreadEventId: String?) = sendMedia(attachment, compressBeforeSending, roomIds, caption)

    private fun sendMedia(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>, caption: String?) {
        sessionScope.launch {
            try {
                // A null stream ends the send without a log; otherwise the whole file is read into
                // memory.
                var bytes = contentResolver.openInputStream(attachment.queryUri)?.use { it.readBytes() } ?: return@launch
                var mimeType = attachment.mimeType
                // Only images are recompressed. If decoding fails, the original bytes and mime
                // type are sent.
                if (compressBeforeSending && attachment.type == ContentAttachmentData.Type.IMAGE) {
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { bitmap ->
                        bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }.toByteArray()
                        mimeType = "image/jpeg"
                    }
                }
                val upload = executeRequest(globalErrorReceiver) {
                    // A mime type that doesn't parse gives a request body without a media type.
                    contentUploadAPI.upload(attachment.name, bytes.toRequestBody(mimeType?.toMediaTypeOrNull()))
                }
                // Entries whose value is null are left out of info; size is always present.
                val info = listOfNotNull(
                        mimeType?.let { "mimetype" to it },
                        "size" to bytes.size,
                        attachment.width?.let { "w" to it },
                        attachment.height?.let { "h" to it },
                        attachment.duration?.let { "duration" to it }
                ).toMap()
                // The name falls back to the URI's last path segment, then to an empty string.
                val name = attachment.name ?: attachment.queryUri.lastPathSegment.orEmpty()
                // With a caption, the body is the caption and filename holds the name; voice
                // messages add an empty voice key. The same content then goes to this room first
                // and to every id in roomIds, with duplicates merged by the set.
                val content = mapOf(
                        "msgtype" to msgTypeOf(attachment.type),
                        "body" to (caption ?: name),
                        "url" to upload.getValue("content_uri"),
                        "info" to info
                ) + (if (attachment.type == ContentAttachmentData.Type.VOICE_MESSAGE) mapOf(VOICE to emptyMap<String, Any>()) else emptyMap()) +
                        (if (caption != null) mapOf("filename" to name) else emptyMap())
                (setOf(roomId) + roomIds).forEach { sendTo(it, "m.room.message", content) }
            } catch (failure: Failure) {
                // A failure before sendTo leaves nothing stored, so no failed echo appears for the
                // media.
                Timber.w(failure, "Uploading ${attachment.name} for $roomId failed")
            } catch (e: IOException) {
                Timber.w(e, "Reading ${attachment.queryUri} failed")
            }
        }
    }

    /**
     * The text is passed through textContent, then queued.
     */
    override fun createMessage(text: CharSequence, msgType: String, autoMarkdown: Boolean) =
            sendEvent("m.room.message", textContent(text.toString(), msgType, autoMarkdown))

    /**
     * The caller's HTML is used as given, with no Markdown step.
     */
    override fun createFormattedTextMessage(text: String, formattedText: String, msgType: String) =
            sendEvent("m.room.message", mapOf("msgtype" to msgType, "body" to text, "format" to FORMAT_HTML, "formatted_body" to formattedText))

    private fun msgTypeOf(type: ContentAttachmentData.Type) = when (type) {
        ContentAttachmentData.Type.IMAGE -> "m.image"
        ContentAttachmentData.Type.VIDEO -> "m.video"
        ContentAttachmentData.Type.AUDIO, ContentAttachmentData.Type.VOICE_MESSAGE -> "m.audio"
        ContentAttachmentData.Type.FILE -> "m.file"
    }

    /**
     * Answer ids are the index, a dash and the text, so options [Yes, No] give 0-Yes and 1-No.
     */
    override fun sendPoll(pollType: PollType, question: String, options: List<String>) {
        val answers = options.mapIndexed { index, option -> mapOf("id" to "$index-$option", TEXT to option) }
        val kind = when (pollType) {
            PollType.DISCLOSED -> "org.matrix.msc3381.poll.disclosed"
            PollType.UNDISCLOSED -> "org.matrix.msc3381.poll.undisclosed"
        }
        // The fallback text is the question followed by the numbered options, one per line, for
        // example Q, 1. Yes, 2. No.
        val fallback = (listOf(question) + options.mapIndexed { index, option -> "${index + 1}. $option" }).joinToString("\n")
        sendEvent(POLL_START, mapOf(
                POLL_START to mapOf(
                        "question" to mapOf(TEXT to question),
                        "kind" to kind,
                        "max_selections" to 1,
                        "answers" to answers
                ),
                TEXT to fallback
        ))
    }

    /**
     * optionId must be an answer id from the poll start, such as 0-Yes.
     */
    override fun voteToPoll(pollEventId: String, optionId: String) {
        sendEvent(POLL_RESPONSE, mapOf(
                "m.relates_to" to mapOf("rel_type" to "m.reference", "event_id" to pollEventId),
                POLL_RESPONSE to mapOf("answers" to listOf(optionId))
        ))
    }

    /**
     * The constants and state here are shared by every instance, across all rooms.
     */
    private companion object {
        /**
         * The dollar sign is escaped, so the prefix starts with a literal $.
         */
        const val LOCAL_ID_PREFIX = "\$local."
        const val POLL_START = "org.matrix.msc3381.poll.start"
        const val POLL_RESPONSE = "org.matrix.msc3381.poll.response"
        const val VOICE = "org.matrix.msc3245.voice"
        const val TEXT = "org.matrix.msc1767.text"
        const val JPEG_QUALITY = 80
        /**
         * The counter keeps txn ids distinct within a single millisecond.
         */
        val txnCounter = AtomicLong()

        /** The local echoes on their way to the server, of all rooms. */
        val sending: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

        /** Changes whenever a send ends or failed echoes are deleted. */
        val echoesChanged = MutableStateFlow(0)
    }
}

/** A queue of sends run in [scope] one after another, in the order they were put in. */
internal fun sendQueue(scope: CoroutineScope) =
        Channel<suspend () -> Unit>(Channel.UNLIMITED).also { sends -> scope.launch { for (send in sends) scope.launch { send() }.join() } }

/**
 * The content of a message of [msgType] with the body [text]; with [autoMarkdown] and Markdown in the text, its HTML
 * (without the paragraph around a single one) is the formatted body.
 */
internal fun textContent(text: String, msgType: String, autoMarkdown: Boolean): Map<String, Any> {
    val plain = mapOf("msgtype" to msgType, "body" to text)
    if (!autoMarkdown) return plain
    // Parses the text as CommonMark, renders it to HTML and trims the result. For example, **hi**
    // gives <p><strong>hi</strong></p>.
    val html = HtmlRenderer.builder().build().render(Parser.builder().build().parse(text)).trim()
    // Strips a single surrounding paragraph, so the example above becomes <strong>hi</strong>. If
    // a <p> remains, meaning there were several paragraphs, the full HTML is kept.
    val inner = html.removeSurrounding("<p>", "</p>").takeUnless { it.contains("<p>") } ?: html
    // Plain text renders to itself once unwrapped, so "hi" gets no formatted body. Characters the
    // renderer escapes, such as &, make the two differ and add one.
    return if (inner == text) plain else plain + mapOf("format" to FORMAT_HTML, "formatted_body" to inner)
}
