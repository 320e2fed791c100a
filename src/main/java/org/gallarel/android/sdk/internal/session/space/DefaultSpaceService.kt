package org.gallarel.android.sdk.internal.session.space

import app.space.SpaceSummary
import app.spaces.SpaceService
import org.gallarel.android.sdk.api.session.room.RoomService

/**
 * The session's spaces, read from the stored summaries of their rooms.
 */
internal class DefaultSpaceService(private val roomService: RoomService) : SpaceService {

    override fun getSpace(spaceId: String): SpaceSummary? {
        return roomService.getRoomSummary(spaceId)?.let { SpaceSummary(it.roomId, it.displayName.orEmpty(), it.avatarUrl) }
    }
}
