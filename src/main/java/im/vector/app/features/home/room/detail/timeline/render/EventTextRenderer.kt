package im.vector.app.features.home.room.detail.timeline.render

import android.content.Context
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.home.AvatarRenderer

/**
 * Renders the text of a room's events (mentions as pills with the members' avatars); one per room, made by its
 * [Factory].
 */
class EventTextRenderer(
        private val roomId: String?,
        private val context: Context,
        private val avatarRenderer: AvatarRenderer,
        private val activeSessionHolder: ActiveSessionHolder
) {

    interface Factory {
        fun create(roomId: String?): EventTextRenderer
    }
}
