package org.gallarel.android.sdk.api.session.room.send

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import kotlinx.coroutines.flow.Flow
import org.gallarel.android.sdk.api.session.room.model.message.PollType

/**
 * Sends events to a room's timeline.
 */
interface SendService {
    /**
     * Sends an event of type [eventType] with [content] to the room.
     */
    fun sendEvent(eventType: String, content: Map<String, Any>?)

    /**
     * Redacts [event] of the room (its content is removed), with an optional [reason].
     */
    fun redactEvent(event: org.gallarel.android.sdk.api.session.events.model.Event, reason: String?)

    /**
     * Starts a poll of [pollType] in the room: its [question] and the [options] to choose from.
     */
    fun sendPoll(pollType: PollType, question: String, options: List<String>)

    /** Votes for [optionId] in the poll [pollEventId] (a poll response referring to it). */
    fun voteToPoll(pollEventId: String, optionId: String)

    /**
     * Uploads the file of [attachment] to the server's media store and sends it as a message to the
     * room and to each of [roomIds]; an image is re-encoded as JPEG first when [compressBeforeSending].
     */
    fun sendMedia(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>)

    /**
     * Sends [text] as a message of [msgType]; with [autoMarkdown], a text with Markdown goes with its HTML as the
     * formatted body.
     */
    fun createMessage(text: CharSequence, msgType: String = "m.text", autoMarkdown: Boolean = false)

    /** Sends [text] as a message of [msgType] whose formatted body is the HTML [formattedText]. */
    fun createFormattedTextMessage(text: String, formattedText: String, msgType: String)

    /** How many of the room's messages failed to send (kept as local echoes), as it changes. */
    fun getFailedEventsCountFlow(): Flow<Int>

    /** Sends each message of the room that failed to send again, under its own transaction id. */
    fun resendAllFailedMessages()

    /** Deletes each message of the room that failed to send. */
    fun cancelAllFailedMessages()

    /** Deletes the room's message [eventId] (a local echo) if it failed to send, as [cancelAllFailedMessages] does for all. */
    fun cancelSend(eventId: String)

    /** Sends each of [attachments] as [sendMedia] does; [rootThreadEventId] names a thread, which rooms here do not have. */
    fun createAttachments(attachments: List<ContentAttachmentData>, compressBeforeSending: Boolean, roomIds: Set<String>, rootThreadEventId: String?) =
            attachments.forEach { sendMedia(it, compressBeforeSending, roomIds) }

    /** Sends [attachment] as [sendMedia] does. */
    fun createAttachment(attachment: ContentAttachmentData, compressBeforeSending: Boolean, roomIds: Set<String>, rootThreadEventId: String?) =
            sendMedia(attachment, compressBeforeSending, roomIds)

    /** Sends [attachment] as [sendMedia] does, in one message with [caption] as its body (the file's name goes as its `filename`). */
    fun createCaptionedAttachment(attachment: ContentAttachmentData, caption: String, compressBeforeSending: Boolean, roomIds: Set<String>,
                                  rootThreadEventId: String?)

    /** Sends [text] as [createMessage] does, Markdown with its HTML when [isMarkdownEnabled]. */
    fun createMessage(text: CharSequence, isMarkdownEnabled: Boolean) = createMessage(text, autoMarkdown = isMarkdownEnabled)
}
