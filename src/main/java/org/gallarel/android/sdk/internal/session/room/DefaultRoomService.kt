package org.gallarel.android.sdk.internal.session.room

import androidx.paging.PagedList
import app.room.leave.LeaveRoomTask
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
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

    override fun getPagedRoomSummaries(
            queryParams: RoomSummaryQueryParams,
            pagedListConfig: PagedList.Config,
            sortOrder: RoomSortOrder
    ): FilteredPagedRoomSummaries {
        return roomSummaryDataSource.getPagedRoomSummaries(queryParams, pagedListConfig, sortOrder)
    }

    override suspend fun leaveRoom(roomId: String, reason: String?) {
        leaveRoomTask.execute(LeaveRoomTask.Params(roomId, reason))
    }
}
