/*
 * Checks the store for a summary row with the room ID and only then builds the room. The factory
 * is a plain function, so either constructor can supply it.
 */
package org.gallarel.android.sdk.internal.session.room

import app.realm.RealmSessionConfig
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import org.gallarel.android.sdk.api.session.room.Room
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import room.RoomFactory

/**
 * Finds the rooms of the session's store and builds each with [roomFactory].
 */
internal class DefaultRoomGetter(
        private val monarchy: Monarchy,
        private val roomFactory: (String) -> Room
) : RoomGetter {

    /**
     * Fits the config and the RoomFactory to the primary constructor by taking the config's
     * Monarchy and a reference to create.
     */
    constructor(realmSessionConfig: RealmSessionConfig, roomFactory: RoomFactory) : this(realmSessionConfig.monarchy, roomFactory::create)

    override fun getRoom(roomId: String): Room? {
        val known = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst() != null
        }
        return if (known) roomFactory(roomId) else null
    }
}
