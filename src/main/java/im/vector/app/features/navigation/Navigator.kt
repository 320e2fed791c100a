package im.vector.app.features.navigation

import android.content.Context
import app.sms.SmsConversationSummary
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

    /** Opens the room [roomId] that was just created (a new direct chat); nothing when [roomId] is null. */
    fun openNewRoom(context: Context, roomId: String?)

    /** Opens the phone's SMS conversation [conversationSummary]. */
    fun openSMSRoom(context: Context, conversationSummary: SmsConversationSummary)

    /** Opens the contact selector to start a new chat, for the user [username] of the bridge cluster [bridgeClusterId]. */
    fun openContactSelector(context: Context, username: String, bridgeClusterId: String)

    /** Shows the home screen on the space [spaceId], then does [postSwitchSpaceAction]. */
    fun switchToSpace(context: Context, spaceId: String, postSwitchSpaceAction: PostSwitchSpaceAction)

    /** Starts the verification of the user's own login [otherSessionId]. */
    fun requestSessionVerification(context: Context, otherSessionId: String)

    /** Opens the setup of the key backup; [showManualExport] offers to export the keys to a file too. */
    fun openKeysBackupSetup(context: Context, showManualExport: Boolean)

    /** Opens the key backup's settings, to restore or delete it. */
    fun openKeysBackupManager(context: Context)

    /** Opens the settings on the page [initialPage]. */
    fun openSettings(context: Context, initialPage: Int)

    sealed interface PostSwitchSpaceAction {
        object None : PostSwitchSpaceAction
    }
}
