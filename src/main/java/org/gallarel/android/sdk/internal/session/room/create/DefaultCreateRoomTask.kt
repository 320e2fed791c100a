package org.gallarel.android.sdk.internal.session.room.create

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.task.Task
import roomfactory.RoomSummaryStore

/**
 * Makes a new room on the server and gives its id.
 */
internal interface CreateRoomTask : Task<CreateRoomParams, String>

internal class DefaultCreateRoomTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : CreateRoomTask {

    override suspend fun execute(params: CreateRoomParams): String {
        val body = CreateRoomBody(params.name, params.topic, params.roomAliasName, params.preset, params.invitedUserIds)
        return executeRequest(globalErrorReceiver) { roomAPI.createRoom(body) }.roomId
    }
}
