/*
 * Implements Navigator by turning each request into an Intent started from the given Context, or
 * into a bottom sheet shown on a FragmentActivity's fragment manager. Most methods take one step:
 * they build the target screen's Intent with its arguments and start it. A few do more. openRoom
 * records an analytics event first, and switchToSpace sets the current space before it brings the
 * home screen forward. requestSessionVerification starts a verification request on the active
 * session in a coroutine and then shows its sheet, and loginSSORedirect picks its target screen by
 * whether a session is open. Calls that need a FragmentActivity do nothing when given another kind
 * of Context.
 */
package im.vector.app.features.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.di3.SpaceStateHandler
import app.plugin.ContextInitializer
import app.sms.SmsConversationSummary
import com.fenlavel.ui.compose.screen.newchat.NewSMSChatActivity
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.analytics.plan.ViewRoom
import im.vector.app.features.crypto.keysbackup.settings.KeysBackupManageActivity
import im.vector.app.features.crypto.keysbackup.setup.KeysBackupSetupActivity
import im.vector.app.features.crypto.recover.BootstrapBottomSheet
import im.vector.app.features.crypto.recover.SetupMode
import im.vector.app.features.crypto.verification.SupportedVerificationMethodsProvider
import im.vector.app.features.crypto.verification.VerificationBottomSheet
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.invite.InviteUsersToRoomActivity
import im.vector.app.features.home.room.detail.NativeSMSRoomDetailActivity
import im.vector.app.features.home.room.detail.NativeSMSTimelineArgs
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.filtered.FilteredRoomsActivity
import im.vector.app.features.location.LocationSharingActivity
import im.vector.app.features.login.LoginActivity
import im.vector.app.features.location.LocationSharingArgs
import im.vector.app.features.location.LocationData
import im.vector.app.features.location.live.map.LiveLocationMapViewActivity
import im.vector.app.features.location.live.map.LiveLocationMapViewArgs
import im.vector.app.features.matrixto.MatrixToBottomSheet
import im.vector.app.features.matrixto.OriginOfMatrixTo
import im.vector.app.features.roomdirectory.createroom.CreateRoomActivity
import im.vector.app.features.roomprofile.RoomProfileActivity
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.signout.soft.SoftLogoutActivity
import im.vector.app.features.spaces.SpaceCreationActivity
import im.vector.app.features.widgets.WidgetActivity
import im.vector.app.features.widgets.WidgetArgsBuilder
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Opens the app's screens from the current one.
 */
class DefaultNavigator @Inject constructor(
        private val sessionHolder: ActiveSessionHolder,
        private val vectorPreferences: VectorPreferences,
        private val widgetArgsBuilder: WidgetArgsBuilder,
        private val spaceStateHandler: SpaceStateHandler,
        private val supportedVerificationMethodsProvider: SupportedVerificationMethodsProvider,
        private val analyticsTracker: AnalyticsTracker,
        private val debugNavigator: ContextInitializer
) : Navigator {

    /**
     * Only a given trigger is captured as a ViewRoom analytics event; calls from openNewRoom and
     * PermalinkHandler pass none, so they record nothing.
     */
    override fun openRoom(context: Context, roomId: String, eventId: String?, isInviteAlreadyAccepted: Boolean, trigger: ViewRoom.Trigger?) {
        trigger?.let { analyticsTracker.capture(ViewRoom(trigger = it)) }
        // TimelineArgs carries the room and the optional event to jump to; with a null eventId the
        // room opens at its usual position.
        context.startActivity(RoomDetailActivity.newIntent(context, TimelineArgs(roomId, eventId), false))
    }

    override fun openNewRoom(context: Context, roomId: String?) {
        // A null roomId opens nothing; otherwise the room opens with openRoom's defaults: no
        // event, no trigger, no analytics.
        roomId?.let { openRoom(context, it) }
    }

    /**
     * The SMS conversation gets its own detail screen, separate from RoomDetailActivity, and its
     * summary travels whole in NativeSMSTimelineArgs.
     */
    override fun openSMSRoom(context: Context, conversationSummary: SmsConversationSummary) {
        context.startActivity(NativeSMSRoomDetailActivity.newIntent(context, NativeSMSTimelineArgs(conversationSummary)))
    }

    override fun openRoomsFiltering(context: Context) {
        context.startActivity(FilteredRoomsActivity.newIntent(context))
    }

    override fun openCreateRoom(context: Context, initialName: String) {
        context.startActivity(CreateRoomActivity.getIntent(context, initialName))
    }

    override fun openCreateSpace(context: Context) {
        context.startActivity(SpaceCreationActivity.newIntent(context))
    }

    override fun openInviteUsersToRoom(context: Context, roomId: String) {
        context.startActivity(InviteUsersToRoomActivity.getIntent(context, roomId))
    }

    override fun openLocationSharing(context: Context, roomId: String) {
        context.startActivity(LocationSharingActivity.getIntent(context, LocationSharingArgs(roomId)))
    }

    override fun openLocationPreview(context: Context, roomId: String, locationData: LocationData, locationOwnerId: String?) {
        context.startActivity(LocationSharingActivity.getIntent(context, LocationSharingArgs(roomId, locationData, locationOwnerId)))
    }

    override fun openLiveLocationMap(context: Context, roomId: String) {
        context.startActivity(LiveLocationMapViewActivity.getIntent(context, LiveLocationMapViewArgs(roomId)))
    }

    override fun openRoomProfile(context: Context, roomId: String) {
        context.startActivity(RoomProfileActivity.newIntent(context, roomId))
    }

    override fun openRoomWidget(context: Context, roomId: String, widgetId: String) {
        // widgetArgsBuilder turns the room and widget ids into the arguments WidgetActivity
        // expects.
        context.startActivity(WidgetActivity.newIntent(context, widgetArgsBuilder.buildRoomWidgetArgs(roomId, widgetId)))
    }

    override fun openMatrixToBottomSheet(activity: FragmentActivity, link: String, origin: OriginOfMatrixTo) {
        // The tag names the sheet's fragment in the activity's fragment manager, so it can be
        // found again under that name.
        MatrixToBottomSheet.withLink(link, origin).show(activity.supportFragmentManager, "HA#MatrixToBottomSheet")
    }

    // The new chat screen reads the user's bridge registration itself.
    override fun openContactSelector(context: Context, username: String, bridgeClusterId: String) {
        context.startActivity(Intent(context, NewSMSChatActivity::class.java))
    }

    override fun switchToSpace(context: Context, spaceId: String, postSwitchSpaceAction: Navigator.PostSwitchSpaceAction) {
        // The space is set before the home screen starts, so the home screen finds it already
        // current when it shows.
        spaceStateHandler.setCurrentSpace(spaceId)
        // FLAG_ACTIVITY_CLEAR_TOP brings back a HomeActivity already in the task and closes the
        // screens above it, rather than stacking a second home screen.
        context.startActivity(HomeActivity.newIntent(context, false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    override fun requestSessionVerification(context: Context, otherSessionId: String) {
        // Without an active session, or when the context is not a FragmentActivity, the request
        // returns without any visible effect.
        val session = sessionHolder.getActiveSessionOrNull() ?: return
        val activity = context as? FragmentActivity ?: return
        // The coroutine is tied to the activity's lifecycle, so if the activity is destroyed
        // before the request returns, the sheet is never shown on it.
        activity.lifecycleScope.launch {
            // The verification methods come from supportedVerificationMethodsProvider. An empty
            // otherSessionId is passed as null, which is how waitSessionVerification reaches all
            // the user's other sessions.
            val request = session.cryptoService().verificationService()
                    .requestKeyVerification(supportedVerificationMethodsProvider.provide(), session.myUserId, otherSessionId.ifEmpty { null })
            // The sheet is given the request's transactionId so it follows this request; "VERIF"
            // is its fragment tag.
            VerificationBottomSheet.withArgs(session.myUserId, request.transactionId).show(activity.supportFragmentManager, "VERIF")
        }
    }

    /** The request goes to all the user's other sessions (no session named). */
    override fun waitSessionVerification(activity: FragmentActivity) = requestSessionVerification(activity, otherSessionId = "")

    /** A session still open is one the server soft-logged out: the redirect goes to its soft logout screen. */
    override fun loginSSORedirect(context: Context, data: Uri?) {
        val screen = if (sessionHolder.hasActiveSession()) SoftLogoutActivity::class.java else LoginActivity::class.java
        // setClass changes only the target screen; the action, data and extras built by
        // LoginActivity.redirectIntent are kept as they are.
        context.startActivity(LoginActivity.redirectIntent(context, data).setClass(context, screen))
    }

    override fun openKeysBackupSetup(context: Context, showManualExport: Boolean) {
        context.startActivity(KeysBackupSetupActivity.intent(context, showManualExport))
    }

    override fun open4SSetup(context: Context, setupMode: SetupMode) {
        // The secure backup sheet needs a fragment manager, so any other kind of Context shows
        // nothing.
        if (context is FragmentActivity) BootstrapBottomSheet.show(context.supportFragmentManager, setupMode)
    }

    /**
     * forceReset4S true gives SetupMode.RESET_ALL; false gives
     * PASSPHRASE_AND_NEEDED_SECRETS_RESET.
     */
    override fun upgradeSessionSecurity(activity: FragmentActivity, forceReset4S: Boolean) =
            open4SSetup(activity, if (forceReset4S) SetupMode.RESET_ALL else SetupMode.PASSPHRASE_AND_NEEDED_SECRETS_RESET)

    override fun openKeysBackupManager(context: Context) {
        context.startActivity(KeysBackupManageActivity.intent(context))
    }

    override fun openSettings(context: Context, initialPage: Int) {
        context.startActivity(VectorSettingsActivity.getIntent(context, initialPage))
    }
}
