package org.gallarel.android.sdk.api.session.room.model.relation

import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent

/**
 * Relates new events of a room to its existing ones.
 */
interface RelationService {
    /** Reacts to the event [targetEventId] with [reaction] (an emoji): an `m.reaction` annotating it. */
    fun sendReaction(targetEventId: String, reaction: String)

    /**
     * Replies to [eventReplied] with [replyText] (with [autoMarkdown], as `SendService.createMessage`); [showInThread]
     * and [rootThreadEventId] are for threads, which rooms here do not have.
     */
    fun reply(eventReplied: TimelineEvent, replyText: CharSequence, autoMarkdown: Boolean, showInThread: Boolean, rootThreadEventId: String?)

    /** Replaces the text of [targetEvent] with [newBodyText], a message of [msgType]. */
    fun edit(targetEvent: TimelineEvent, msgType: String, newBodyText: CharSequence, newBodyAutoMarkdown: Boolean)

    /** Replaces the text of the reply [replyToEdit] (to [originalTimelineEvent]) with [newBodyText]. */
    fun editReply(replyToEdit: TimelineEvent, originalTimelineEvent: TimelineEvent, newBodyText: String)
}
