/*
 * Drives the device verification sheet from the devices list in Settings. The first test opens the
 * sheet for the current device through the fragment's click handler, lays out the sheet's list by
 * hand, and reads each row's title and subtitle. The second test signs in a second session of the
 * account and verifies it by emoji from this session's sheet, while the test answers for that
 * session through its own verification service. It then checks the trusted state, both on the
 * sheet and in a room member profile's device list. tearDown stops the sync of both sessions
 * before the program closes.
 */
package im.vector.app.features.settings.devices

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import im.vector.app.features.crypto.verification.VerificationBottomSheet
import im.vector.app.features.crypto.verification.conclusion.VerificationConclusionFragment
import im.vector.app.features.crypto.verification.emoji.VerificationEmojiCodeFragment
import im.vector.app.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.app.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.app.features.roommemberprofile.devices.DeviceListFragment
import im.vector.app.features.roommemberprofile.devices.DeviceTrustInfoActionFragment
import im.vector.app.features.settings.rows
import im.vector.app.test.actionTitles
import im.vector.app.test.awaitMain
import im.vector.app.test.emojiNames
import im.vector.app.test.otherAccount
import im.vector.app.test.sheetRows
import im.vector.app.test.tapAction
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.crypto.verification.SasVerificationTransaction
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationMethod
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationRequest
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationTxState
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.Session
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class DeviceVerificationInfoBottomSheetTest {
    private val program = ProgramSession()
    /**
     * Only the second test sets this, so tearDown reaches it through safe calls and skips it when
     * it is null.
     */
    private var other: Session? = null

    @After
    fun tearDown() {
        // Both syncs are stopped before close, so neither keeps running while the program closes.
        other?.syncService()?.stop()
        program.session.syncService().stop()
        program.close()
    }

    @Test
    fun theSessionInUseIsNotOfferedForManualVerification() {
        val activity = program.openSettings()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val devices = activity.tap("SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY") as VectorSettingsDevicesFragment
        // The expected first row pairs this id with itself as both title and subtitle.
        val deviceId = program.session.sessionParams.deviceId!!

        // As a tap on the device's row does.
        devices.onDeviceClicked(DeviceInfo(deviceId, null))
        // Draining the looper commits the sheet's show transaction, so the lookup by tag can find
        // it.
        ShadowLooper.idleMainLooper()
        val sheet = devices.childFragmentManager.findFragmentByTag("VERIF_INFO") as DeviceVerificationInfoBottomSheet
        // The sheet's action titles hold the device id only once its state has loaded that device.
        awaitMain { sheet.actionTitles().contains(deviceId) }
        // The sheet's RecyclerView is measured and laid out by hand so that its rows exist as
        // children to read. A 1000 by 2000 box leaves room for them.
        val list = (sheet.requireView() as RecyclerView).apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        // mapNotNull keeps only rows that have a subtitle view and pairs each title with its
        // subtitle. Rows without a subtitle are dropped.
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionSubTitle)?.let { sub ->
            list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text.toString() to sub.text.toString()
        } }
        // Exactly two rows are expected, the id row and the trust row. Any verification action row
        // would change the list and fail the test.
        assertEquals(listOf(deviceId to deviceId, "Not trusted" to "This is the session you are using"), rows)
    }

    /**
     * The sheet of the account's other session verifies it by emoji: the other session accepts the request and compares
     * the same emojis; this session, which holds the cross-signing keys, then signs the other one's device keys, and the
     * device is shown as verified on its sheet and among the user's devices on a room member profile.
     */
    @Test
    fun theSheetVerifiesTheOtherSessionByEmojiAndCrossSignsIt() {
        // activeSession is read after home starts, so it is the session the launched app uses.
        val home = program.startFromLauncher()
        val session = program.activeSession
        // The cross-signing keys, as home makes them with the password kept at sign-in.
        awaitMain { session.cryptoService().crossSigningService().canCrossSign() }
        // The session is stored in the field at once, so tearDown stops its sync even if a later
        // wait fails.
        val other = program.otherAccount("alice").also { this.other = it }
        // The listener collects requests that arrive at the other session. It is added before that
        // session's sync starts, so this session's request is recorded.
        val requests = ArrayList<VerificationRequest>()
        val otherService = other.cryptoService().verificationService()
        otherService.addListener(object : VerificationListener {
            override fun verificationRequestCreated(request: VerificationRequest) {
                requests += request
            }

            override fun verificationRequestUpdated(request: VerificationRequest) = Unit
        })
        other.syncService().start()
        val otherId = other.sessionParams.deviceId!!
        // This session must list the other device among its own user's devices before the Settings
        // list can show it.
        awaitMain { session.cryptoService().getCryptoDeviceInfo(session.myUserId).any { it.deviceId == otherId } }
        val activity = program.openSettings()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val devices = activity.tap("SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY") as VectorSettingsDevicesFragment
        // This is a lambda, not a value, because the list rebinds rows as data changes. Each call
        // finds the current row by its device id title.
        val otherRow = { rows(devices.requireView()).firstOrNull { it.findViewById<TextView>(R.id.itemDeviceDisplayName)?.text?.toString() == otherId } }
        awaitMain { otherRow() != null }
        otherRow()!!.performClick()
        ShadowLooper.idleMainLooper()
        // The sheet is read again on each call because clicking a row adds a new one. The safe
        // cast gives null while no sheet is shown.
        val info = { devices.childFragmentManager.findFragmentByTag("VERIF_INFO") as? DeviceVerificationInfoBottomSheet }
        awaitMain { info()!!.actionTitles().contains(program.app.getString(R.string.crypto_device_verify_by_emoji)) }
        info()!!.tapAction(program.app.getString(R.string.crypto_device_verify_by_emoji))

        // Two things must hold: the other session has received the request, and this session has
        // opened the verification sheet under the tag VERIF.
        awaitMain { requests.isNotEmpty() && activity.supportFragmentManager.findFragmentByTag("VERIF") != null }
        // single() fails the test if more than one request arrived.
        val request = requests.single()
        // The other session accepts the request with SAS only. Until it is ready, this side does
        // not reach the SAS choice the next wait looks for.
        runBlocking { otherService.readyPendingVerification(listOf(VerificationMethod.SAS), other.myUserId, request.transactionId) }
        val sheet = activity.supportFragmentManager.findFragmentByTag("VERIF") as VerificationBottomSheet
        val step = { sheet.childFragmentManager.findFragmentById(R.id.verificationSheetContainer) }
        // The container swaps its step fragment as the flow moves on, so the step is looked up on
        // each call. It is tapped only once it is resumed and shows the SAS choice.
        awaitMain { step()?.let { it.isResumed && it.actionTitles().contains(program.app.getString(R.string.verification_choose_sas)) } == true }
        step()!!.tapAction(program.app.getString(R.string.verification_choose_sas))
        val otherTx = { otherService.getExistingTransaction(other.myUserId, request.transactionId) as? SasVerificationTransaction }
        // Seven emojis make the full short code. Waiting for both sides keeps the next comparison
        // from reading a partial list.
        awaitMain { otherTx()?.state == VerificationTxState.ShortCodeReady && step() is VerificationEmojiCodeFragment && step()!!.emojiNames().size == 7 }
        // The other side's emojis are turned into localized names and compared, in order, with the
        // names this side shows.
        assertEquals(otherTx()!!.getEmojiCodeRepresentation().map { program.app.getString(it.nameResId) }, step()!!.emojiNames())
        step()!!.tapAction(program.app.getString(R.string.verification_sas_match))
        // Both sides must confirm. This side confirmed with the tap; the other confirms through
        // its transaction, after which the conclusion step appears.
        runBlocking { otherTx()!!.userHasVerifiedShortCode() }
        awaitMain { step() is VerificationConclusionFragment }
        sheet.dismiss()

        // Cross-signed: the server's keys of the other session carry the self-signing key's signature, which this session checks.
        awaitMain { session.cryptoService().getCryptoDeviceInfo(session.myUserId).single { it.deviceId == otherId }.trustLevel!!.crossSigningVerified }
        // Clicking the other device's row again opens a fresh sheet, which reads the new trust
        // from the start.
        otherRow()!!.performClick()
        ShadowLooper.idleMainLooper()
        awaitMain { info()!!.actionTitles().contains(program.app.getString(R.string.crypto_device_trusted)) }
        info()!!.dismiss()

        // The room exists only so a room member profile can be opened for this user in it.
        val roomId = runBlocking { session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        awaitMain { session.getRoom(roomId) != null }
        val profile = Robolectric.buildActivity(RoomMemberProfileActivity::class.java,
                RoomMemberProfileActivity.newIntent(program.app, RoomMemberProfileArgs(session.myUserId, roomId))).setup()
        val profileRows = { rows(profile.get().window.decorView, R.id.matrixProfileRecyclerView) }
        val ownDevices = program.app.getString(R.string.room_member_profile_own_devices)
        awaitMain { profileRows().any { it.findViewById<TextView>(R.id.actionTitle)?.text == ownDevices } }
        profileRows().first { it.findViewById<TextView>(R.id.actionTitle)?.text == ownDevices }.performClick()
        // The device list sits in a fragment tagged DEV_LIST inside the activity's only fragment.
        // Its container swaps to a device's trust info when a device is tapped, so the lookup runs
        // on each call.
        val list = { profile.get().supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag("DEV_LIST")
                ?.childFragmentManager?.findFragmentById(R.id.deviceListFragmentContainer) }
        awaitMain { (list() as? DeviceListFragment)?.actionTitles()?.contains(otherId) == true }
        // Tapping the other device's row moves the container from the list to that device's trust
        // info.
        list()!!.sheetRows().first { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text == otherId }.performClick()
        awaitMain { (list() as? DeviceTrustInfoActionFragment)?.actionTitles()?.contains(program.app.getString(R.string.crypto_device_trusted)) == true }
        // Both activities are ended and the looper drained, so their work is done before tearDown
        // stops the syncs.
        profile.pause().stop().destroy()
        home.pause().stop().destroy()
        ShadowLooper.idleMainLooper()
    }
}
