package org.gallarel.android.sdk.api.session.room.model.relation

/**
 * One reaction [key] on an event: how many gave it, whether the user did, and the `m.reaction` events that make it.
 */
data class ReactionAggregatedSummary(
        val key: String,
        val count: Int,
        val addedByMe: Boolean,
        val sourceEvents: List<String>
)
