package im.vector.app.features.home.room.detail

import org.gallarel.android.sdk.api.session.user.model.User

/**
 * Whether the room screen shows the room ([DefaultRoom]) or the invite to it from [IsInvite.inviter].
 */
sealed class InviteState {
    object DefaultRoom : InviteState()

    data class IsInvite(val inviter: User) : InviteState()
}
