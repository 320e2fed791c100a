/*
 * Reads spaces from the room service's summaries and rooms, and creates spaces as rooms of type
 * m.space through the room service. Child links are written directly as m.space.child state events
 * through the room API, and listing children goes to the hierarchy task.
 */
package org.gallarel.android.sdk.internal.session.space

import app.factories.SessionContext
import app.room.hierarchy.SpaceHierarchyTask
import app.space.SpaceSummary
import app.spaces.SpaceRoom
import app.spaces.SpaceService
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore
import space.CreateSpaceRequest

/**
 * The session's spaces, read from the stored summaries of their rooms; made and filled on the server.
 */
internal class DefaultSpaceService(
        private val roomService: RoomService,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val spaceHierarchyTask: SpaceHierarchyTask
) : SpaceService {

    override fun getSpace(spaceId: String): SpaceSummary? {
        return roomService.getRoomSummary(spaceId)?.let { SpaceSummary(it.roomId, it.displayName.orEmpty(), it.avatarUrl) }
    }

    override suspend fun createSpace(name: String, topic: String?, isPublic: Boolean, roomAliasLocalPart: String?): String {
        return roomService.createRoom(CreateRoomParams(
                name = name,
                topic = topic,
                roomAliasName = roomAliasLocalPart?.takeIf { isPublic },
                preset = if (isPublic) CreateRoomPreset.PRESET_PUBLIC_CHAT else CreateRoomPreset.PRESET_PRIVATE_CHAT,
                roomType = "m.space"
        ))
    }

    // The space need not be in the session's store yet (a space just made is not until the next sync).
    override suspend fun addChildren(spaceId: String, roomId: String, viaServers: List<String>, suggested: Boolean) {
        // For example, viaServers ["a.org"] with suggested true gives {"via": ["a.org"],
        // "suggested": true}, and with suggested false the key is left out. The child room id is
        // the state key.
        val content = mapOf("via" to viaServers) + if (suggested) mapOf("suggested" to true) else emptyMap()
        executeRequest(globalErrorReceiver) { roomAPI.sendStateEvent(spaceId, "m.space.child", roomId, content) }
    }

    override suspend fun createSpace(request: CreateSpaceRequest): String {
        val spaceId = roomService.createRoom(CreateRoomParams(name = request.name, preset = CreateRoomPreset.PRESET_PRIVATE_CHAT,
                invitedUserIds = request.invitees.toList(), roomType = "m.space"))
        // Waits up to 10 s, checking every 100 ms, until the new room is seen locally as a space.
        // On timeout the id is returned anyway, so callers may not find it yet with getSpaceRoom.
        withTimeoutOrNull(10_000) { while (getSpaceRoom(spaceId) == null) delay(100) }
        return spaceId
    }

    /**
     * Null when the room is unknown or asSpace gives null.
     */
    override fun getSpaceRoom(spaceId: String) = roomService.getRoom(spaceId)?.asSpace()?.let { SpaceRoom(this, spaceId) }

    override suspend fun joinSpace(spaceIdOrAlias: String) = roomService.joinRoom(spaceIdOrAlias)

    override suspend fun querySpaceChildren(spaceId: String) = spaceHierarchyTask.execute(SpaceHierarchyTask.Params(spaceId))
}
