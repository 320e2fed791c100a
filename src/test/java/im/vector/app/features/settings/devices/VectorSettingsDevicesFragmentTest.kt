/*
 * Tests the devices list in Settings against a second session of the same account. The first test
 * reads the other device's trust icon, verifies that device by hand from its sheet, and waits for
 * the icon to show trusted. The second test starts from home with no kept sign-in data and signs
 * the other device out from its sheet. It then plays the password screen by hand, hands that
 * screen's result back to the settings activity, and waits until only this device is listed. Every
 * activity built on the way is kept in screens so tearDown can end it.
 */
package im.vector.app.features.settings.devices

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import im.vector.app.features.auth.ReAuthActivity
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.test.actionTitles
import im.vector.app.test.pickFromOptionsMenu
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import im.vector.app.test.tapAction
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VectorSettingsDevicesFragmentTest {
    private val program = ProgramSession()

    /**
     * Holds the controllers of the activities a test starts, in start order.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        // The screens are ended in reverse, newest first, and the looper is drained before the
        // program closes.
        screens.reversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
        program.close()
    }

    /**
     * A second sign-in of the account uploads its device keys; the sessions list shows both from the server's keys, the
     * other one not trusted until its sheet verifies it by hand.
     */
    @Test
    fun listsTheAccountsDevicesWithTheirTrust() {
        val other = program.otherAccount("alice")
        // The other session is signed in once it finds its own keys on the server.
        awaitMain { other.cryptoService().getCryptoDeviceInfo(other.myUserId).any { it.deviceId == other.sessionParams.deviceId } }
        val activity = program.openSettings()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val devices = activity.tap("SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY") as VectorSettingsDevicesFragment
        // The row is found again on each call, since the list rebinds rows as it updates.
        val otherRow = { rows(devices.requireView()).firstOrNull { it.findViewById<TextView>(R.id.itemDeviceDisplayName)?.text?.toString() == other.sessionParams.deviceId } }
        // Trust is read from the icon's content description, which is compared with the localized
        // trust labels.
        val trust = { otherRow()!!.findViewById<ImageView>(R.id.itemDeviceTrustLevelIcon)!!.contentDescription.toString() }
        // The wait is for exactly two device rows, so a list still loading does not pass.
        awaitMain { otherRow() != null && rows(devices.requireView()).count { it.findViewById<TextView>(R.id.itemDeviceDisplayName) != null } == 2 }
        assertEquals(program.app.getString(R.string.crypto_device_not_trusted), trust())

        otherRow()!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = devices.childFragmentManager.findFragmentByTag("VERIF_INFO") as DeviceVerificationInfoBottomSheet
        // The sheet's list is measured and laid out on each call so that newly bound rows become
        // children. The 4000-pixel height leaves room for the manual-verify row.
        val verify = { (sheet.requireView() as RecyclerView).run {
            measure(0, 0)
            layout(0, 0, 1000, 4000)
            (0 until childCount).map { getChildAt(it) }
        }.firstOrNull { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text == program.app.getString(R.string.crypto_device_verify_manually) } }
        awaitMain { verify() != null }
        verify()!!.performClick()
        // Manual verification changes the trust the list shows with no step taken on the other
        // session.
        awaitMain { trust() == program.app.getString(R.string.crypto_device_trusted) }
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
    }

    /**
     * From home's Settings, the other session's sheet signs it out: with no password kept from the sign-in (as after a
     * restart), the server's request for it opens the password screen; once given, the server deletes the device and the
     * list shows this session only.
     */
    @Test
    fun theOtherSessionSignedOutFromItsSheetLeavesTheList() {
        // Clearing the kept sign-in data leaves no password for the delete request, so the
        // server's challenge has to open the password screen.
        program.graph.reAuthHelper.get().data = null
        // Each started controller is added to screens so that tearDown ends it.
        val home = program.startFromLauncher().also { screens += it }.get()
        val other = program.otherAccount("alice")
        // The other session is signed in once it finds its own keys on the server.
        awaitMain { other.cryptoService().getCryptoDeviceInfo(other.myUserId).any { it.deviceId == other.sessionParams.deviceId } }
        // Settings is reached through home's options menu, so the settings activity is the one
        // home starts.
        home.pickFromOptionsMenu("Settings")
        val activity = home.startedScreen(VectorSettingsActivity::class.java).also { screens += it }.get()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val devices = activity.tap("SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY") as VectorSettingsDevicesFragment
        val deviceRows = { rows(devices.requireView()).mapNotNull { it.findViewById<TextView>(R.id.itemDeviceDisplayName)?.text?.toString() } }
        awaitMain { other.sessionParams.deviceId in deviceRows() }
        // The rows are read again at click time rather than reused from the wait.
        rows(devices.requireView()).first { it.findViewById<TextView>(R.id.itemDeviceDisplayName)?.text?.toString() == other.sessionParams.deviceId }.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = devices.childFragmentManager.findFragmentByTag("VERIF_INFO") as DeviceVerificationInfoBottomSheet
        val signOut = program.app.getString(R.string.crypto_device_sign_out)
        awaitMain { signOut in sheet.actionTitles() }
        sheet.tapAction(signOut)

        // peek leaves the recorded launch in place, and the next line takes it.
        awaitMain { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == ReAuthActivity::class.java.name }
        val request = shadowOf(activity).nextStartedActivityForResult
        // The password screen is built from the exact intent the settings activity asked to start.
        val reAuth = Robolectric.buildActivity(ReAuthActivity::class.java, request.intent).setup().also { screens += it }.get()
        // The password is typed into the dialog that the password screen shows, then confirmed
        // with the positive button.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.reAuthPasswordText)!!.setText(program.password)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Once the screen is finishing, its result has been set and can be read from its shadow.
        awaitMain { reAuth.isFinishing }
        // Robolectric does not deliver the result here, so the screen's result code and data are
        // passed to the settings activity as the answer to that same request. Only then does the
        // sign-out go on.
        shadowOf(activity).receiveResult(request.intent, shadowOf(reAuth).resultCode, shadowOf(reAuth).resultIntent)
        // The list must match exactly: the other device gone and only this one left.
        awaitMain { deviceRows() == listOf(program.session.sessionParams.deviceId) }
    }
}
