package app.room

import org.gallarel.android.sdk.internal.session.room.RoomGetter as SmsBridgeState

class RoomSession(
    sessionId: String?,
    val roomGetter: SmsBridgeState,
) {
    /**
     * Requires a non-null session id, though the constructor itself accepts null.
     */
    interface RoomSessionFactory {
        fun create(sessionId: String): RoomSession
    }
}
