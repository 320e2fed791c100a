package org.gallarel.android.sdk.api.session.room

import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The rooms of the session.
 */
interface RoomService {
    /**
     * The summaries of the rooms that match [queryParams], read from the session's store.
     */
    fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary>

    /**
     * Leaves the room [roomId], telling its members [reason] when given.
     */
    suspend fun leaveRoom(roomId: String, reason: String? = null)
}
