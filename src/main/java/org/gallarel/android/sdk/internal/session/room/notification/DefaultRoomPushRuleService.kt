package org.gallarel.android.sdk.internal.session.room.notification

import app.factories.SessionContext
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState
import org.gallarel.android.sdk.api.session.room.notification.RoomPushRuleService
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * The notification state of the room [roomId] as two push rules with the room's id: an override rule that mutes
 * it, or a room rule that says whether its messages notify, and with which sound.
 */
internal class DefaultRoomPushRuleService(
        private val roomId: String,
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : RoomPushRuleService {

    override suspend fun setRoomNotificationState(roomNotificationState: RoomNotificationState) {
        deleteRule(KIND_OVERRIDE)
        deleteRule(KIND_ROOM)
        when (roomNotificationState) {
            RoomNotificationState.ALL_MESSAGES -> Unit
            RoomNotificationState.ALL_MESSAGES_NOISY ->
                putRule(KIND_ROOM, mapOf("actions" to listOf("notify", mapOf("set_tweak" to "sound", "value" to "default"))))
            RoomNotificationState.MENTIONS_ONLY,
            RoomNotificationState.MUTE_AS_MENTIONS_ONLY ->
                putRule(KIND_ROOM, mapOf("actions" to listOf("dont_notify")))
            RoomNotificationState.MUTE ->
                putRule(
                        KIND_OVERRIDE,
                        mapOf(
                                "actions" to listOf("dont_notify"),
                                "conditions" to listOf(mapOf("kind" to "event_match", "key" to "room_id", "pattern" to roomId))
                        )
                )
        }
    }

    private suspend fun putRule(kind: String, body: Map<String, Any>) {
        executeRequest(globalErrorReceiver) { roomAPI.putPushRule(kind, roomId, body) }
    }

    /** Deletes the rule of [kind] for the room; the server answers 404 when there is none. */
    private suspend fun deleteRule(kind: String) {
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
