package im.vector.app.features.location.live

import im.vector.app.core.di.ActiveSessionHolder

/**
 * Stops the user's live location share in a room of the active session.
 */
class StopLiveLocationShareUseCase(
        private val activeSessionHolder: ActiveSessionHolder
) {
    suspend fun execute(roomId: String) {
        activeSessionHolder.getActiveSessionOrNull()?.getRoom(roomId)?.locationSharingService()?.stopLiveLocationShare()
    }
}
