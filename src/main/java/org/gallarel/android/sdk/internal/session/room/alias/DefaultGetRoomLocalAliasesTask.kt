package org.gallarel.android.sdk.internal.session.room.alias

import app.factories.SessionContext
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Asks the server for the room's local addresses: those of its directory that point at the room.
 */
internal class DefaultGetRoomLocalAliasesTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : GetRoomLocalAliasesTask {

    override suspend fun execute(params: GetRoomLocalAliasesTask.Params): List<String> {
        return executeRequest(globalErrorReceiver) { roomAPI.getAliases(params.roomId) }["aliases"].orEmpty()
    }
}
