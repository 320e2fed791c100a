package im.vector.app.features.navigation

import android.content.Context
import im.vector.app.features.analytics.plan.ViewRoom

/**
 * Opens the app's screens. It has a member for each screen that is in the build.
 */
interface Navigator {

    /** Opens the room [roomId], at [eventId] when given; [trigger] says where the user opened it from. */
    fun openRoom(
            context: Context,
            roomId: String,
            eventId: String? = null,
            isInviteAlreadyAccepted: Boolean = false,
            trigger: ViewRoom.Trigger? = null
    )

    /** Shows the home screen on the space [spaceId], then does [postSwitchSpaceAction]. */
    fun switchToSpace(context: Context, spaceId: String, postSwitchSpaceAction: PostSwitchSpaceAction)

    sealed interface PostSwitchSpaceAction {
        object None : PostSwitchSpaceAction
    }
}
