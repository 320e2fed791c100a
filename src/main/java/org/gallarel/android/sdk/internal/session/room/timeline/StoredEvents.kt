package org.gallarel.android.sdk.internal.session.room.timeline

import app.di2.JsonAdapters
import io.realm.Realm
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity
import org.gallarel.android.sdk.internal.database.model.EventEntity

private val contentAdapter = JsonAdapters.moshi.adapter(Map::class.java)

/**
 * The stored events of [roomId], oldest first: by server time, then in the order they were stored; events not on the
 * server yet (no server time) come last. A current state event keeps its state key.
 */
@Suppress("UNCHECKED_CAST")
internal fun Realm.timelineEvents(roomId: String): List<TimelineEvent> {
    val stateKeys = where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId).findAll().associate { it.eventId to it.stateKey }
    return where(EventEntity::class.java).equalTo("roomId", roomId).findAll()
            .withIndex()
            .sortedWith(compareBy({ it.value.originServerTs ?: Long.MAX_VALUE }, { it.index }))
            .map { (_, entity) ->
                val content = entity.content?.let { contentAdapter.fromJson(it) as Map<String, Any>? }
                val event = Event(entity.type, entity.eventId, content, null, entity.originServerTs, entity.senderId, stateKeys[entity.eventId], roomId)
                TimelineEvent(event, entity.eventId)
            }
}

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
