package org.gallarel.android.sdk.api.session.room.timeline

import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.ReadReceipt
import org.gallarel.android.sdk.api.session.room.model.relation.ReactionAggregatedSummary

/**
 * An event of a room's timeline: the [root] event as the server sent it, under its [eventId] (a local id until the
 * server has it), with the summary of the reactions to it and, for a poll, its votes (each voter's last answer, by
 * user id), and the read receipts of the members who have read up to it.
 */
data class TimelineEvent(
        val root: Event,
        val eventId: String,
        val reactionsSummary: List<ReactionAggregatedSummary> = emptyList(),
        val pollVotes: Map<String, String> = emptyMap(),
        val readReceipts: List<ReadReceipt> = emptyList()
)
