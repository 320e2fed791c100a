/*
 * Sends a single request with the room, type and content from the params and the userId fixed at
 * construction, so one instance writes for one user only.
 */
package org.gallarel.android.sdk.internal.session.room.accountdata

import app.factories.SessionContext
import app.matrix.factory.UpdateRoomAccountDataTask
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Writes one entry of a room's account data of the user on the server.
 */
internal class DefaultUpdateRoomAccountDataTask(
        private val roomApi: RoomSummaryStore,
        private val userId: String,
        private val globalErrorReceiver: SessionContext
) : UpdateRoomAccountDataTask {

    /**
     * Nothing is read back; the call completes when the request does.
     */
    override suspend fun execute(params: UpdateRoomAccountDataTask.Params) {
        executeRequest(globalErrorReceiver) {
            roomApi.updateAccountData(userId, params.roomId, params.type, params.content)
        }
    }
}
