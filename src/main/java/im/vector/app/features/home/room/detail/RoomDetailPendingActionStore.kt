package im.vector.app.features.home.room.detail

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared by the room screen and the screens opened from it (room profile, member profile), which hold
 * it for the room screen.
 */
@Singleton
class RoomDetailPendingActionStore @Inject constructor()
