package org.gallarel.android.sdk.internal.session.room

import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.internal.session.room.summary.RoomSummaryDataSource

/**
 * The session's room service over its stored room summaries.
 */
class DefaultRoomService(
        private val roomSummaryDataSource: RoomSummaryDataSource
) : RoomService {

    override fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary> {
        return roomSummaryDataSource.getRoomSummaries(queryParams)
    }
}
