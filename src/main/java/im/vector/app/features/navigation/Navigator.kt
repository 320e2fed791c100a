package im.vector.app.features.navigation

import android.content.Context
import android.net.Uri
import im.vector.app.features.crypto.recover.SetupMode
import androidx.fragment.app.FragmentActivity
import app.sms.SmsConversationSummary
import im.vector.app.features.matrixto.OriginOfMatrixTo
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

    /** Opens the rooms filtering screen: the rooms whose names match the typed text. */
    fun openRoomsFiltering(context: Context)

    /** Opens the room creation screen, its name field filled with [initialName]. */
    fun openCreateRoom(context: Context, initialName: String = "")

    /** Opens the space creation flow. */
    fun openCreateSpace(context: Context)

    /** Opens the search of users to invite to the room (or space) [roomId]. */
    fun openInviteUsersToRoom(context: Context, roomId: String)

    /** Opens the screen that shares a location in the room [roomId]. */
    fun openLocationSharing(context: Context, roomId: String)

    /** Opens the live location map of the room [roomId]. */
    fun openLiveLocationMap(context: Context, roomId: String)

    /** Opens the preview of the place [locationData] shared in the room [roomId] by [locationOwnerId] (null for a pinned place). */
    fun openLocationPreview(context: Context, roomId: String, locationData: im.vector.app.features.location.LocationData, locationOwnerId: String?)

    /** Opens the room [roomId]'s profile (settings). */
    fun openRoomProfile(context: Context, roomId: String)

    /** Opens the room [roomId]'s widget [widgetId]. */
    fun openRoomWidget(context: Context, roomId: String, widgetId: String)

    /** Shows the sheet of the matrix.to [link] (a room or user) over [activity]; [origin] says where it was opened from. */
    fun openMatrixToBottomSheet(activity: FragmentActivity, link: String, origin: OriginOfMatrixTo)

    /** Opens the contact selector to start a new chat, for the user [username] of the bridge cluster [bridgeClusterId]. */
    fun openContactSelector(context: Context, username: String, bridgeClusterId: String)

    /** Shows the home screen on the space [spaceId], then does [postSwitchSpaceAction]. */
    fun switchToSpace(context: Context, spaceId: String, postSwitchSpaceAction: PostSwitchSpaceAction)

    /** Starts the verification of the user's own login [otherSessionId]. */
    fun requestSessionVerification(context: Context, otherSessionId: String)

    /** Opens the setup of the key backup; [showManualExport] offers to export the keys to a file too. */
    fun openKeysBackupSetup(context: Context, showManualExport: Boolean)

    /** Opens the secure backup setup's sheet in [setupMode]. */
    fun open4SSetup(context: Context, setupMode: SetupMode)

    /** Sets up the account's cross-signing and secure backup anew over [activity]; [forceReset4S] makes all their secrets anew. */
    fun upgradeSessionSecurity(activity: FragmentActivity, forceReset4S: Boolean)

    /** Asks the user's other sessions to verify this one, and shows the verification sheet waiting for them. */
    fun waitSessionVerification(activity: FragmentActivity)

    /** Opens the key backup's settings, to restore or delete it. */
    fun openKeysBackupManager(context: Context)

    /** Hands the single sign-on's redirect [data] (with its login token) to the sign-in screen under way. */
    fun loginSSORedirect(context: Context, data: Uri?)

    /** Opens the settings on the page [initialPage]. */
    fun openSettings(context: Context, initialPage: Int)

    sealed interface PostSwitchSpaceAction {
        object None : PostSwitchSpaceAction
    }
}
