package org.gallarel.android.sdk.api.session.room

import androidx.paging.PagedList
import org.gallarel.android.sdk.api.session.room.model.RoomMemberSummary
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams

/**
 * The rooms of the session.
 */
interface RoomService {
    /**
     * The summaries of the rooms that match [queryParams], read from the session's store.
     */
    /** The room [roomId], or null if the session does not know it. */
    fun getRoom(roomId: String): Room?

    /** The summary of the room [roomId], or null if the session does not know it. */
    fun getRoomSummary(roomId: String): RoomSummary?

    fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary>

    /** The member [userId] of the room [roomId], or null when the session knows no such room or member. */
    fun getRoomMember(userId: String, roomId: String): RoomMemberSummary?

    /**
     * The summaries of the rooms that match [queryParams] in [sortOrder], loaded page by page as
     * [pagedListConfig] says and loaded again when the stored summaries change.
     */
    fun getPagedRoomSummaries(
            queryParams: RoomSummaryQueryParams,
            pagedListConfig: PagedList.Config,
            sortOrder: RoomSortOrder = RoomSortOrder.ACTIVITY
    ): FilteredPagedRoomSummaries

    /**
     * Joins the room [roomIdOrAlias] through [viaServers], telling its members [reason] when given.
     */
    suspend fun joinRoom(roomIdOrAlias: String, reason: String? = null, viaServers: List<String> = emptyList())

    /** Makes a new room on the server as [createRoomParams] says, and gives its id. */
    suspend fun createRoom(createRoomParams: CreateRoomParams): String

    /**
     * Leaves the room [roomId], telling its members [reason] when given.
     */
    suspend fun leaveRoom(roomId: String, reason: String? = null)

    /** The room [roomId] is shown to the user: it comes first in the breadcrumbs, the rooms viewed lately. */
    fun onRoomDisplayed(roomId: String)

    /** Removes from the store the local rooms: the direct rooms made on the device and not yet created on the server. */
    fun deleteAllLocalRooms()
}
