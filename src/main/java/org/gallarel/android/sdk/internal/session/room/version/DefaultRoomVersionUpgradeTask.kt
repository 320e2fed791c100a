package org.gallarel.android.sdk.internal.session.room.version

import app.factories.SessionContext
import app.room2.RoomUpgradeTask
import io.realm.RealmConfiguration
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Asks the server to replace a room by one of a newer room version, and gives the new room's id.
 */
internal class DefaultRoomVersionUpgradeTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        @Suppress("unused") realmConfiguration: RealmConfiguration
) : RoomUpgradeTask {

    override suspend fun execute(params: RoomUpgradeTask.Params): String {
        val response = executeRequest(globalErrorReceiver) {
            roomAPI.upgradeRoom(params.roomId, mapOf("new_version" to params.newVersion))
        }
        return response.replacementRoomId
    }
}
