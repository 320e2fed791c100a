package org.gallarel.android.sdk.internal.session.room.membership.joining

import app.factories.SessionContext
import join.RoomJoiner
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Asks the server to join the user to a room, through the given servers, with the reason when one
 * is given.
 */
internal class DefaultJoinRoomTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : RoomJoiner {

    override suspend fun execute(params: RoomJoiner.Params) {
        executeRequest(globalErrorReceiver) {
            roomAPI.join(params.roomIdOrAlias, params.viaServers, mapOf("reason" to params.reason))
        }
    }
}
