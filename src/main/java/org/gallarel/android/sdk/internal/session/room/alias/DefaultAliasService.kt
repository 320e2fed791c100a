/*
 * Reads go through GetRoomLocalAliasesTask, while adds and deletes call the room API directly,
 * each as one request.
 */
package org.gallarel.android.sdk.internal.session.room.alias

import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.room.alias.AliasService
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * The local addresses of [roomId] in the directory of the user's server ([userId]'s).
 */
internal class DefaultAliasService(
        private val roomId: String,
        private val userId: String,
        private val getRoomLocalAliasesTask: GetRoomLocalAliasesTask,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : AliasService {

    override suspend fun getRoomAliases() = getRoomLocalAliasesTask.execute(GetRoomLocalAliasesTask.Params(roomId))

    override suspend fun addAlias(aliasLocalPart: String) {
        // The server part is everything after the first colon of the user ID: local part "lobby"
        // with user "@me:example.org" gives "#lobby:example.org".
        val alias = "#$aliasLocalPart:${userId.substringAfter(':')}"
        executeRequest(globalErrorReceiver) { roomAPI.addRoomAlias(alias, mapOf("room_id" to roomId)) }
    }

    override suspend fun deleteAlias(alias: String) {
        // The alias is passed as given, so it must be the full address, not a local part.
        executeRequest(globalErrorReceiver) { roomAPI.deleteRoomAlias(alias) }
    }
}
