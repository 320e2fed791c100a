package org.gallarel.android.sdk.internal.session.room.accountdata

import accountdata.RoomAccountDataEvent
import app.di2.JsonAdapters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity

/**
 * Reads the user's account data of a room from the session's store, where the sync keeps them in the room's summary.
 */
class RoomAccountDataDataSource(private val monarchy: Monarchy) {

    private val contentAdapter: JsonAdapter<Map<String, Any>> = JsonAdapters.moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    /** The room's entries of [types], in the order the store holds them. */
    fun getAccountDataEvents(roomId: String, types: Set<String>): List<RoomAccountDataEvent> {
        return Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()?.accountData.orEmpty()
                    .filter { it.type in types }
                    .map { RoomAccountDataEvent(it.type.orEmpty(), it.contentStr?.let { content -> contentAdapter.fromJson(content) }.orEmpty()) }
        }
    }
}
