package org.gallarel.android.sdk.internal.session.room.membership.leaving

import app.factories.SessionContext
import app.room.leave.LeaveRoomTask
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Tells the server that the user leaves a room, with the reason when one is given.
 */
internal class DefaultLeaveRoomTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : LeaveRoomTask {

    override suspend fun execute(params: LeaveRoomTask.Params) {
        executeRequest(globalErrorReceiver) {
            roomAPI.leave(params.roomId, mapOf("reason" to params.reason))
        }
    }
}
