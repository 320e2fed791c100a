package presence

import org.gallarel.android.sdk.api.session.presence.model.PresenceEnum

/**
 * A user's presence as the room list shows it beside a direct room.
 */
data class UserPresence(
        val presence: PresenceEnum = PresenceEnum.OFFLINE
)
