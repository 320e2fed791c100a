/*
 * Every method builds event content as a map and hands it to sendService.sendEvent, so queueing
 * and local echoes are those of the send service. Replies and edits take their text content, with
 * optional Markdown HTML, from textContent.
 */
package org.gallarel.android.sdk.internal.session.room.relation

import app.di2.JsonAdapters
import org.gallarel.android.sdk.api.session.room.model.relation.ReactionContent
import org.gallarel.android.sdk.api.session.room.model.relation.ReactionInfo
import org.gallarel.android.sdk.api.session.room.model.relation.RelationService
import org.gallarel.android.sdk.api.session.room.send.SendService
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.internal.session.room.send.textContent

/**
 * Sends the room's relations through its [sendService].
 */
internal class DefaultRelationService(private val sendService: SendService) : RelationService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    /**
     * Builds an annotation relation that carries the reaction key for the target event; the moshi
     * adapter turns the data class into a map.
     */
    override fun sendReaction(targetEventId: String, reaction: String) {
        val content = ReactionContent(ReactionInfo("m.annotation", targetEventId, reaction))
        @Suppress("UNCHECKED_CAST")
        sendService.sendEvent("m.reaction", JsonAdapters.moshi.adapter(ReactionContent::class.java).toJsonValue(content) as Map<String, Any>)
    }

    /**
     * A reply is always sent as m.text, with the replied event's id placed under m.in_reply_to.
     */
    override fun reply(eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean, showInThread: Boolean, rootThreadEventId: String?) =
            sendService.sendEvent(MESSAGE, textContent(replyText.toString(), "m.text", autoMarkdown) +
                    (RELATES_TO to mapOf("m.in_reply_to" to mapOf("event_id" to eventReplied.eventId))))

    /**
     * The outer body is the new text prefixed with "* ", while m.new_content carries the content
     * without it. For example, "hi" sends body "* hi" and a new_content body of "hi". The outer
     * formatted_body, when present, keeps the HTML without the prefix.
     */
    override fun edit(targetEvent: TimelineEvent, msgType: String, newBodyText: CharSequence, newBodyAutoMarkdown: Boolean) {
        val newContent = textContent(newBodyText.toString(), msgType, newBodyAutoMarkdown)
        sendService.sendEvent(MESSAGE, newContent + ("body" to "* $newBodyText") + ("m.new_content" to newContent) +
                (RELATES_TO to mapOf("rel_type" to "m.replace", "event_id" to targetEvent.eventId)))
    }

    /**
     * The reply is edited as plain m.text, without Markdown.
     */
    override fun editReply(replyToEdit: TimelineEvent, originalTimelineEvent: TimelineEvent, newBodyText: String) =
            edit(replyToEdit, "m.text", newBodyText, false)

    private companion object {
        const val MESSAGE = "m.room.message"
        const val RELATES_TO = "m.relates_to"
    }
}
