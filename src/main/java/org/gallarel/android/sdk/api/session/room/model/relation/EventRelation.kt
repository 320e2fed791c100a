package org.gallarel.android.sdk.api.session.room.model.relation

/**
 * Content of an 'm.relates_to' field: the event that this relation points at.
 */
interface EventRelation {
    val eventId: String?
}
