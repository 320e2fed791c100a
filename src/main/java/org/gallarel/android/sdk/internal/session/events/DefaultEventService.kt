/*
 * Fetches single events from the server and stores events that could not be decrypted in the
 * session's Realm database. getEvent goes to the network on every call. handleUndecryptedEvent
 * writes one EventEntity per event id, turning the content map into JSON with the shared Moshi
 * instance.
 */
package org.gallarel.android.sdk.internal.session.events

import app.di2.JsonAdapters
import app.factories.SessionContext
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.events.EventService
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.internal.database.model.EventEntity
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Reads events from the chat server and keeps the undecryptable ones in the session's store.
 */
internal class DefaultEventService(
        private val roomAPI: RoomSummaryStore,
        private val monarchy: Monarchy,
        private val globalErrorReceiver: SessionContext
) : EventService {

    override suspend fun getEvent(roomId: String, eventId: String): Event {
        return executeRequest(globalErrorReceiver) {
            roomAPI.getEvent(roomId, eventId)
        }
    }

    override fun handleUndecryptedEvent(event: Event, roomId: String) {
        // Events without an id are skipped before the store is opened.
        val eventId = event.eventId ?: return
        // The Realm instance is opened from Monarchy's configuration and closed by use. The
        // transaction runs synchronously on the calling thread.
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.executeTransaction {
                // If the event id is already stored, the existing row is left as it was, so
                // calling this again adds no second row.
                if (it.where(EventEntity::class.java).equalTo("eventId", eventId).findFirst() != null) return@executeTransaction
                it.insert(
                        EventEntity(
                                eventId = eventId,
                                roomId = roomId,
                                type = event.type.orEmpty(),
                                content = event.content?.let { content -> JsonAdapters.moshi.adapter(Map::class.java).toJson(content) },
                                senderId = event.senderId,
                                originServerTs = event.originServerTs
                        )
                )
            }
        }
    }
}
