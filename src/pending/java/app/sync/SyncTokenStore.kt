package app.sync

import app.database.SyncEntity
import dt.d_2
import io.realm.Case
import io.realm.Realm
import io.realm.Sort
import timber.log.Timber

class SyncTokenStore(private val monarchy: d_2) {

    fun getNextBatch(roomId: String?): String? {
        // use closes the Realm instance on every path, including when the query throws.
        val token = Realm.Y0(monarchy.j()).use { realm ->
            if (!realm.S()) {
                realm.W()
            }
            // A null roomId reads the token only through the filteredRoomId condition.
            if (roomId == null) {
                realm
                    .where(SyncEntity::class.java)
                    .r("filteredRoomId")
                    .l()
                    ?.nextBatch
            } else {
                // Matching is case-sensitive, so a room id with different casing finds no token.
                realm
                    .where(SyncEntity::class.java)
                    .i("filteredRoomId", roomId, Case.SENSITIVE)
                    .y()
                    .r("filteredRoomId")
                    .A("id", Sort.DESCENDING)
                    .l()
                    ?.nextBatch
            }
        }
        // The token is logged even when it is null because no row matched.
        Timber.i("Get token for $roomId -> $token")
        return token
    }
}
