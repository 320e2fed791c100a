/*
 * Reads the stored next-batch sync token from Realm, for all rooms or for one room, and logs it.
 */
package app.sync

import org.gallarel.android.sdk.internal.database.model.SyncEntity
import com.zhuinden.monarchy.Monarchy
import io.realm.Case
import io.realm.Realm
import io.realm.Sort
import timber.log.Timber

class SyncTokenStore(private val monarchy: Monarchy) {

    fun getNextBatch(roomId: String?): String? {
        val token = Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            if (!realm.isInTransaction) {
                // Refresh pulls in writes from other threads; it is skipped inside a transaction,
                // where Realm does not allow it.
                realm.refresh()
            }
            // Without a room id only the row whose filteredRoomId is null counts.
            if (roomId == null) {
                realm
                    .where(SyncEntity::class.java)
                    .isNull("filteredRoomId")
                    .findFirst()
                    ?.nextBatch
            } else {
                // With a room id, that room's row or the unfiltered row may match; the one with
                // the highest id wins.
                realm
                    .where(SyncEntity::class.java)
                    .equalTo("filteredRoomId", roomId, Case.SENSITIVE)
                    .or()
                    .isNull("filteredRoomId")
                    .sort("id", Sort.DESCENDING)
                    .findFirst()
                    ?.nextBatch
            }
        }
        Timber.i("Get token for $roomId -> $token")
        return token
    }
}
