/*
 * Declares builders that turn text, replies, attachments, voice recordings, polls and local echoes
 * into MatrixMessage or MatrixAttachmentMessage values, alongside cancelSend, discardDraft, reset
 * and flush.
 */
package app.composer.draft

import localecho.LocalEcho
import matrix.MatrixAttachmentMessage
import matrix.MatrixMessage
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.message.PollType

interface MessageFactory {
    fun createReplyMessage(eventReference: Event, text: String): MatrixMessage
    fun createAttachment(mediaContent: ContentAttachmentData?, isEncrypted: Boolean, extras: Set<String?>?, pendingId: String?): MatrixAttachmentMessage
    fun createFormattedTextMessage(text: String?, extras: Map<String?, Any?>?): MatrixMessage
    /**
     * messageType defaults to m.text when omitted, and formattedText may be null.
     */
    fun createTypedMessage(text: String?, formattedText: String?, messageType: String = "m.text"): MatrixMessage
    /**
     * Unlike createAttachment, this takes a caption, which must not be null.
     */
    fun createCaptionedAttachment(mediaContent: ContentAttachmentData?, caption: String, isEncrypted: Boolean, extras: Set<String?>?, pendingId: String?): MatrixAttachmentMessage
    /**
     * Takes a list of file paths instead of ContentAttachmentData, yet still returns a single
     * MatrixAttachmentMessage.
     */
    fun createAttachments(mediaPaths: List<String?>?, isEncrypted: Boolean, extras: Set<String?>?, pendingId: String?): MatrixAttachmentMessage
    fun cancelSend(target: LocalEcho?)
    /**
     * When omitted, messageType defaults to m.text and isFormatted to false, though callers may
     * still pass null for messageType.
     */
    fun createMessage(content: CharSequence?, messageType: String? = "m.text", isFormatted: Boolean = false): MatrixMessage
    fun createFromTemplate(target: LocalEcho?): MatrixMessage
    fun createPendingEvent(target: LocalEcho?): MatrixMessage
    fun createVoiceMessage(localEcho: LocalEcho?, filePath: String?, isEphemeral: Boolean, contentType: String): MatrixMessage
    fun createPoll(text: String?, choices: ArrayList<String?>?, mode: PollType?): MatrixMessage

    fun reset()
    fun flush()
    fun createTextEvent(text: String): MatrixMessage
    fun createTextMessage(text: String, formattedText: String): MatrixMessage
    fun discardDraft(gid: String)
}
