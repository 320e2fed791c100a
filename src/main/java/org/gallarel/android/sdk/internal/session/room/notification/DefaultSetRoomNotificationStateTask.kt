package org.gallarel.android.sdk.internal.session.room.notification

import app.factories.SessionContext
import app.notifications.SetRoomNotificationStateTask
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Sets the notification state of a room as two push rules with the room's id: an override rule that mutes
 * it, or a room rule that says whether its messages notify, and with which sound.
 */
internal class DefaultSetRoomNotificationStateTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : SetRoomNotificationStateTask {

    override suspend fun execute(params: SetRoomNotificationStateTask.Params) {
        val roomId = params.roomId
        deleteRule(KIND_OVERRIDE, roomId)
        deleteRule(KIND_ROOM, roomId)
        when (params.roomNotificationState) {
            RoomNotificationState.ALL_MESSAGES -> Unit
            RoomNotificationState.ALL_MESSAGES_NOISY ->
                putRule(KIND_ROOM, roomId, mapOf("actions" to listOf("notify", mapOf("set_tweak" to "sound", "value" to "default"))))
            RoomNotificationState.MENTIONS_ONLY,
            RoomNotificationState.MUTE_AS_MENTIONS_ONLY ->
                putRule(KIND_ROOM, roomId, mapOf("actions" to listOf("dont_notify")))
            RoomNotificationState.MUTE ->
                putRule(
                        KIND_OVERRIDE,
                        roomId,
                        mapOf(
                                "actions" to listOf("dont_notify"),
                                "conditions" to listOf(mapOf("kind" to "event_match", "key" to "room_id", "pattern" to roomId))
                        )
                )
        }
    }

    private suspend fun putRule(kind: String, roomId: String, body: Map<String, Any>) {
        executeRequest(globalErrorReceiver) { roomAPI.putPushRule(kind, roomId, body) }
    }

    /** Deletes the rule of [kind] for the room; the server answers 404 when there is none. */
    private suspend fun deleteRule(kind: String, roomId: String) {
        try {
            executeRequest(globalErrorReceiver) { roomAPI.deletePushRule(kind, roomId) }
        } catch (failure: Failure.ServerError) {
            if (failure.httpCode != 404) throw failure
        }
    }

    private companion object {
        const val KIND_OVERRIDE = "override"
        const val KIND_ROOM = "room"
    }
}
