package im.vector.app.features.html

import android.content.Context
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.home.AvatarRenderer

/**
 * Turns the user and room links of a room's rendered messages into pills; one per room.
 */
class PillsPostProcessor(
        private val roomId: String?,
        private val context: Context,
        private val avatarRenderer: AvatarRenderer,
        private val sessionHolder: ActiveSessionHolder
) {

    interface Factory {
        fun create(roomId: String?): PillsPostProcessor
    }
}
