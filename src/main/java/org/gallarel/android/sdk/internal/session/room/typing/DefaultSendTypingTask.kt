/*
 * Builds a typing body from the task's params and sends it for this user and the given room
 * through the room API; failures go to the session's error receiver.
 */
package org.gallarel.android.sdk.internal.session.room.typing

import app.factories.SessionContext
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Tells the server whether [userId] is typing in a room.
 */
class DefaultSendTypingTask(
        private val roomAPI: RoomSummaryStore,
        private val userId: String,
        private val globalErrorReceiver: SessionContext
) : SendTypingTask {

    override suspend fun execute(params: SendTypingTask.Params) {
        val body = if (params.isTyping) {
            // The timeout is sent only while typing, so the defaults give {"typing": true,
            // "timeout": 30000}.
            mapOf("typing" to true, "timeout" to params.typingTimeoutMillis)
        } else {
            mapOf("typing" to false)
        }
        executeRequest(globalErrorReceiver) {
            roomAPI.sendTypingState(params.roomId, userId, body)
        }
    }
}
