package org.gallarel.android.sdk.internal.session.room.read

import accountdata.RoomAccountDataService
import app.factories.SessionContext
import com.zhuinden.monarchy.Monarchy
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.gallarel.android.sdk.api.session.room.read.ReadService
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Reading of the room [roomId]: the markers are set on the server at the room's latest event, then the stored
 * summary is cleared of unread messages and notifications.
 */
internal class DefaultReadService(
        private val roomId: String,
        private val userId: String,
        private val monarchy: Monarchy,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val roomAccountDataService: RoomAccountDataService
) : ReadService {
    /** Makes the service of a room (the pending graph's `roomfactory.SessionRoomFactory` takes it). */
    interface Factory


    override suspend fun markAsRead() {
        val latestEventId = executeRequest(globalErrorReceiver) {
            roomAPI.getRoomMessages(roomId, dir = "b", limit = 1)
        }.chunk.firstOrNull()?.eventId ?: return
        executeRequest(globalErrorReceiver) {
            roomAPI.sendReadMarkers(roomId, mapOf(FULLY_READ to latestEventId, READ_RECEIPT to latestEventId))
        }
        Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(ReadMarkerEntity(roomId, latestEventId))
                it.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()?.apply {
                    hasUnreadMessages = false
                    markedUnread = false
                    notificationCount = 0
                    highlightCount = 0
                }
            }
        }
    }

    override suspend fun setMarkedUnread(markedUnread: Boolean) {
        roomAccountDataService.updateAccountData(MARKED_UNREAD, mapOf("unread" to markedUnread))
        withContext(Dispatchers.IO) {
            Realm.getInstance(monarchy.getRealmConfiguration()).use { realm ->
                realm.executeTransaction {
                    it.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()?.markedUnread = markedUnread
                }
            }
        }
    }

    private companion object {
        const val MARKED_UNREAD = "m.marked_unread"
        const val FULLY_READ = "m.fully_read"
        const val READ_RECEIPT = "m.read"
    }
}
