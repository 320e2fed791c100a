package org.gallarel.android.sdk.internal.session.room.state

import app.di2.JsonAdapters
import app.factories.SessionContext
import com.squareup.moshi.Types
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.state.StateService
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * The state of the room [roomId]: read from the session's store, changed on the server.
 */
internal class DefaultStateService(
        private val roomId: String,
        private val monarchy: Monarchy,
        private val stateEventDataSource: StateEventDataSource,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : StateService {

    private val contentAdapter = JsonAdapters.moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun getStateEvents(eventTypes: Set<String>): List<Event> {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            stateEventDataSource.buildStateEventQuery(realm, roomId, eventTypes, QueryStringValue.NoCondition)
                    .findAll()
                    .map { state ->
                        val root = state.root
                        Event(
                                type = state.type,
                                eventId = state.eventId,
                                content = root?.content?.let { contentAdapter.fromJson(it) },
                                originServerTs = root?.originServerTs,
                                senderId = root?.senderId,
                                stateKey = state.stateKey,
                                roomId = roomId
                        )
                    }
        }
    }

    override suspend fun sendStateEvent(eventType: String, stateKey: String, body: Map<String, Any>): String {
        return executeRequest(globalErrorReceiver) {
            roomAPI.sendStateEvent(roomId, eventType, stateKey, body)
        }["event_id"] as String
    }
}
