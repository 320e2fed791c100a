package roomqueries

import io.realm.Realm
import io.realm.RealmQuery
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity

/** The session store's queries by room. */
object RoomQueries {
    /** The summary of the room [roomId] in [realm]. */
    @JvmStatic
    fun roomIdQuery(realm: Realm, roomId: String): RealmQuery<RoomSummaryEntity> =
        realm.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId)
}
