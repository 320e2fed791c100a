package org.gallarel.android.sdk.internal.session.room

import app.room.leave.LeaveRoomTask
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource

/**
 * The session's room service over its stored room summaries.
 */
internal class DefaultRoomService(
        private val roomSummaryDataSource: RoomSummaryDataSource,
        private val leaveRoomTask: LeaveRoomTask
) : RoomService {

    override fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary> {
        return roomSummaryDataSource.getRoomSummaries(queryParams)
    }

    override suspend fun leaveRoom(roomId: String, reason: String?) {
        leaveRoomTask.execute(LeaveRoomTask.Params(roomId, reason))
    }
}
