package org.gallarel.android.sdk.internal.session.room.timeline

import app.di2.JsonAdapters
import io.realm.Realm
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.ReadReceipt
import org.gallarel.android.sdk.api.session.room.model.relation.ReactionAggregatedSummary
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity

private val contentAdapter = JsonAdapters.moshi.adapter(Map::class.java)

/**
 * The stored events of [roomId], oldest first: by server time, then in the order they were stored; events not on the
 * server yet (no server time) come last. A current state event keeps its state key. Each event has the summary of the
 * `m.reaction` annotations to it (a redacted one has lost its relation), by key in the order first given; a reaction
 * sent by [userId] counts as the user's. A poll has the answers of its `m.reference` responses, each voter's last. An
 * event has the read receipts of the room's kept `m.receipt` event (see [readReceipts]) that name it.
 */
@Suppress("UNCHECKED_CAST")
internal fun Realm.timelineEvents(roomId: String, userId: String): List<TimelineEvent> {
    val stateKeys = where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId).findAll().associate { it.eventId to it.stateKey }
    // An invite's stripped state (no event id) is the room's state, not a part of its timeline.
    val events = where(EventEntity::class.java).equalTo("roomId", roomId).findAll().filter { it.eventId.isNotEmpty() }
            .withIndex()
            .sortedWith(compareBy({ it.value.originServerTs ?: Long.MAX_VALUE }, { it.index }))
            .map { (_, entity) ->
                val content = entity.content?.let { contentAdapter.fromJson(it) as Map<String, Any>? }
                Event(entity.type, entity.eventId, content, null, entity.originServerTs, entity.senderId, stateKeys[entity.eventId], roomId)
            }
    val annotations = events.filter { it.type == "m.reaction" }.mapNotNull { event ->
        val relation = event.content?.get("m.relates_to") as? Map<String, Any>
        val key = relation?.get("key") as? String
        if (relation?.get("rel_type") == "m.annotation" && key != null) Triple(relation["event_id"], key, event) else null
    }.groupBy { it.first }
    val votes = events.filter { it.type == "org.matrix.msc3381.poll.response" }.mapNotNull { event ->
        val relation = event.content?.get("m.relates_to") as? Map<String, Any>
        val answer = ((event.content?.get("org.matrix.msc3381.poll.response") as? Map<String, Any>)?.get("answers") as? List<*>)?.firstOrNull()
        val sender = event.senderId
        if (relation?.get("rel_type") == "m.reference" && answer is String && sender != null) Triple(relation["event_id"], sender, answer) else null
    }.groupBy({ it.first }, { it.second to it.third })
    val members = where(RoomMemberSummaryEntity::class.java).equalTo("roomId", roomId).findAll().associateBy { it.userId }
    val receipts = where(EventEntity::class.java).equalTo("roomId", roomId).equalTo("type", "m.receipt").equalTo("eventId", "").findFirst()
            ?.content?.let { readReceipts(contentAdapter.fromJson(it)) }.orEmpty().entries.groupBy({ it.value.first }) { (userId, read) ->
                ReadReceipt(userId, members[userId]?.displayName, members[userId]?.avatarUrl, read.second)
            }
    return events.map { event ->
        val reactions = annotations[event.eventId].orEmpty().groupBy({ it.second }, { it.third }).map { (key, given) ->
            ReactionAggregatedSummary(key, given.size, given.any { it.senderId == userId }, given.mapNotNull { it.eventId })
        }
        TimelineEvent(event, event.eventId!!, reactions, votes[event.eventId].orEmpty().toMap(), receipts[event.eventId].orEmpty())
    }
}

/**
 * The read receipts of an `m.receipt` event's [content] (read event id to `m.read` to user id to the receipt): each
 * user's read event, and when (milliseconds).
 */
internal fun readReceipts(content: Map<*, *>?): Map<String, Pair<String, Long>> = content.orEmpty().flatMap { (eventId, receipts) ->
    ((receipts as? Map<*, *>)?.get("m.read") as? Map<*, *>).orEmpty().map { (userId, receipt) ->
        userId.toString() to (eventId.toString() to (((receipt as? Map<*, *>)?.get("ts") as? Number)?.toLong() ?: 0L))
    }
}.toMap()

/** Stores [event] of [roomId] unless the store holds it already. */
internal fun Realm.storeEventIfNew(roomId: String, event: Event) {
    val eventId = event.eventId ?: return
    if (where(EventEntity::class.java).equalTo("eventId", eventId).findFirst() != null) return
    createObject(EventEntity::class.java).apply {
        this.eventId = eventId
        this.roomId = roomId
        type = event.type.orEmpty()
        content = event.content?.let { contentAdapter.toJson(it) }
        senderId = event.senderId
        originServerTs = event.originServerTs
    }
}
