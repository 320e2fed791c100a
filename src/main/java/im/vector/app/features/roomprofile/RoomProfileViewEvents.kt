package im.vector.app.features.roomprofile

import androidx.core.content.pm.ShortcutInfoCompat

/**
 * What the room profile screen is told to show once.
 */
sealed class RoomProfileViewEvents {
    data class Loading(val message: CharSequence? = null) : RoomProfileViewEvents()
    data class Failure(val throwable: Throwable) : RoomProfileViewEvents()
    data class OnShortcutReady(val shortcutInfo: ShortcutInfoCompat) : RoomProfileViewEvents()
    object Left : RoomProfileViewEvents()
}
