package im.vector.app.features.settings.devices

import im.vector.app.features.settings.openSettings
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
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

    /** The crypto stand-in knows no device: the list is loaded, and empty (no loading or error line). */
    @Test
    fun listsTheDevicesTheCryptoStoreKnows() {
        val activity = program.openSettings()
        activity.tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val devices = activity.tap("SETTINGS_SHOW_DEVICES_LIST_PREFERENCE_KEY") as VectorSettingsDevicesFragment
        ShadowLooper.idleMainLooper()

        assertEquals(emptyList<Any>(), rows(devices.requireView()))
    }
}
