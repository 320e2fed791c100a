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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class VectorSettingsDevicesFragmentTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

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
        val otherRow = { rows(devices.requireView()).firstOrNull { it.findViewById<TextView>(R.id.itemDeviceDisplayName)?.text?.toString() == other.sessionParams.deviceId } }
        val trust = { otherRow()!!.findViewById<ImageView>(R.id.itemDeviceTrustLevelIcon)!!.contentDescription.toString() }
        awaitMain { otherRow() != null && rows(devices.requireView()).count { it.findViewById<TextView>(R.id.itemDeviceDisplayName) != null } == 2 }
        assertEquals(program.app.getString(R.string.crypto_device_not_trusted), trust())

        otherRow()!!.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = devices.childFragmentManager.findFragmentByTag("VERIF_INFO") as DeviceVerificationInfoBottomSheet
        val verify = { (sheet.requireView() as RecyclerView).run {
            measure(0, 0)
            layout(0, 0, 1000, 4000)
            (0 until childCount).map { getChildAt(it) }
        }.firstOrNull { it.findViewById<TextView>(R.id.itemVerificationActionTitle)?.text == program.app.getString(R.string.crypto_device_verify_manually) } }
        awaitMain { verify() != null }
        verify()!!.performClick()
        awaitMain { trust() == program.app.getString(R.string.crypto_device_trusted) }
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
    }
}
