package im.vector.app.core.extensions

import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/** The stored summary of the room or space [roomId], or null if the session does not know it. */
fun Session.getSpaceSummary(roomId: String): RoomSummary? = roomService().getRoomSummary(roomId)
