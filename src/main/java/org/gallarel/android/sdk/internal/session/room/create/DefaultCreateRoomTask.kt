/*
 * Builds the createRoom body from the params and posts it through executeRequest, which gives the
 * new room's id. Only when the room is direct does it go on to rewrite the direct-chat account
 * data. It copies the stored map into a fresh DirectChatParams, appends the new id for every
 * invited user, and hands the whole map to the update task. It then returns the id.
 */
package org.gallarel.android.sdk.internal.session.room.create

import app.account.data.AccountDataTask
import app.factories.SessionContext
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.network.executeRequest
import org.gallarel.android.sdk.internal.task.Task
import roomfactory.RoomSummaryStore

/**
 * Makes a new room on the server and gives its id; a direct chat is also added to the user's direct chats (m.direct)
 * with each invited user.
 */
internal interface CreateRoomTask : Task<CreateRoomParams, String>

internal class DefaultCreateRoomTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext,
        private val accountDataService: SessionAccountDataService,
        private val updateUserAccountDataTask: AccountDataTask
) : CreateRoomTask {

    override suspend fun execute(params: CreateRoomParams): String {
        // `takeIf { it }` turns a false isDirect into null, so that key is left out of the body. A
        // room type is wrapped as creation_content {"type": type}; without one the field is null.
        val body = CreateRoomBody(params.name, params.topic, params.roomAliasName, params.preset, params.invitedUserIds, params.isDirect.takeIf { it },
                params.roomType?.let { mapOf("type" to it) })
        val roomId = executeRequest(globalErrorReceiver) { roomAPI.createRoom(body) }.roomId
        if (params.isDirect) {
            val directChats = AccountDataTask.DirectChatParams()
            // Existing entries are copied first because DirectChatParams starts empty, so only
            // invitees would remain without this step. A value that isn't a list becomes an empty
            // list, and non-string room ids are dropped.
            accountDataService.getUserAccountDataEvents(setOf(directChats.type)).firstOrNull()?.content?.forEach { (userId, roomIds) ->
                directChats.directMessages[userId] = (roomIds as? List<*>).orEmpty().filterIsInstance<String>()
            }
            // Example: with stored {u1: [r1]} and invitees u1 and u2, the map becomes {u1: [r1,
            // new], u2: [new]}.
            params.invitedUserIds.forEach { directChats.directMessages[it] = directChats.directMessages[it].orEmpty() + roomId }
            updateUserAccountDataTask.execute(directChats)
        }
        return roomId
    }
}
