package org.gallarel.android.sdk.api.session.room.model.relation

/**
 * Relates new events of a room to its existing ones.
 */
interface RelationService {
    /** Reacts to the event [targetEventId] with [reaction] (an emoji): an `m.reaction` annotating it. */
    fun sendReaction(targetEventId: String, reaction: String)
}
