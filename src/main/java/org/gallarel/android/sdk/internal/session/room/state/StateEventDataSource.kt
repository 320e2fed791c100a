package org.gallarel.android.sdk.internal.session.room.state

import app.room.query.QueryStringFilter
import io.realm.Realm
import io.realm.RealmQuery
import org.gallarel.android.sdk.api.query.QueryStringValue
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity

/**
 * Reads the current state events of the session's rooms.
 */
class StateEventDataSource(private val queryStringFilter: QueryStringFilter) {

    /**
     * The current state events of [roomId] whose type is one of [eventTypes] (any type when empty)
     * and whose state key matches [stateKey].
     */
    fun buildStateEventQuery(
            realm: Realm,
            roomId: String,
            eventTypes: Set<String>,
            stateKey: QueryStringValue
    ): RealmQuery<CurrentStateEventEntity> {
        val query = realm.where(CurrentStateEventEntity::class.java).equalTo("roomId", roomId)
        if (eventTypes.isNotEmpty()) {
            query.`in`("type", eventTypes.toTypedArray())
        }
        return queryStringFilter.applyFilter(query, "stateKey", stateKey)
    }
}
