package org.gallarel.android.sdk.internal.session.localsearch

import app.search2.SeshatPaginationParams
import org.gallarel.android.sdk.internal.session.room.timeline.PaginationResponse
import roomfactory.RoomSummaryStore

/**
 * The page of the room's events that [params] names, through [filter].
 */
internal suspend fun RoomSummaryStore.paginate(params: SeshatPaginationParams, filter: String?): PaginationResponse =
        getRoomMessages(params.roomId, params.from, params.direction, params.limit, filter)
