package im.vector.app.features.settings.devices

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.crypto.model.DeviceInfo
import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DeviceVerificationInfoBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theSessionInUseIsNotOfferedForManualVerification() {
        val activity = program.openSettings()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val devices = activity.tap("SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY") as VectorSettingsDevicesFragment
        val deviceId = program.session.sessionParams.deviceId!!

        // As a tap on the device's row does.
        devices.onDeviceClicked(DeviceInfo(deviceId, null))
        ShadowLooper.idleMainLooper()
        val sheet = devices.childFragmentManager.findFragmentByTag("VERIF_INFO") as DeviceVerificationInfoBottomSheet
        val list = (sheet.requireView() as RecyclerView).apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionSubTitle)?.let { sub ->
            list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text.toString() to sub.text.toString()
        } }
        assertEquals(listOf(deviceId to deviceId, "Not trusted" to "This is the session you are using"), rows)
    }
}
