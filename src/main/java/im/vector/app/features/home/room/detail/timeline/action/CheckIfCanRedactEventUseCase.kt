package im.vector.app.features.home.room.detail.timeline.action

import im.vector.app.core.di.ActiveSessionHolder
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import javax.inject.Inject

/**
 * Tells the message actions sheet whether an event may be redacted; it reads the signed-in session from
 * [activeSessionHolder]: a message the server has, sent by the user or in a room where the user's power level
 * reaches the room's redact level.
 */
class CheckIfCanRedactEventUseCase @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder
) {

    fun execute(event: TimelineEvent, roomId: String): Boolean {
        if (event.root.type !in setOf("m.room.message", "m.sticker") || event.root.originServerTs == null) return false
        val session = activeSessionHolder.getActiveSession()
        if (event.root.senderId == session.myUserId) return true
        val levels = session.getRoom(roomId)?.stateService()?.getStateEvents(setOf("m.room.power_levels"))?.firstOrNull()?.content.orEmpty()
        val myLevel = (levels["users"] as? Map<*, *>)?.get(session.myUserId) ?: levels["users_default"] ?: 0
        return (myLevel as Number).toInt() >= ((levels["redact"] ?: 50) as Number).toInt()
    }
}
