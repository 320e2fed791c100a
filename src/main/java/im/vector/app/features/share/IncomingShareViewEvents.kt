package im.vector.app.features.share

import im.vector.app.core.platform.VectorViewEvents

sealed class IncomingShareViewEvents : VectorViewEvents {
    /** The content was sent to the room [roomId], which is opened. */
    data class ShareToRoom(val roomId: String) : IncomingShareViewEvents()
}
