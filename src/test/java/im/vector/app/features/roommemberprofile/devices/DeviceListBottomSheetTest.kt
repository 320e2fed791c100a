package im.vector.app.features.roommemberprofile.devices

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.time.Clock
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.gallarel.android.sdk.api.session.crypto.model.DeviceTrustLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class DeviceListBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    /** The crypto store of the test: Bob's two devices, of which only the laptop is trusted. */
    private val devices = mutableListOf(
            CryptoDeviceInfo("PHONE", "@bob:server", mapOf("ed25519:PHONE" to "phone-key"), "Bob's phone", DeviceTrustLevel(false, false)),
            CryptoDeviceInfo("LAPTOP", "@bob:server", mapOf("ed25519:LAPTOP" to "laptop-key"), "Bob's laptop", DeviceTrustLevel(true, null))
    )

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@alice:server"
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun getCryptoDeviceInfo(userId: String) = devices.filter { it.userId == userId }

            override suspend fun setDeviceVerification(trustLevel: DeviceTrustLevel, userId: String, deviceId: String) {
                devices.replaceAll { if (it.userId == userId && it.deviceId == deviceId) it.copy(trustLevel = trustLevel) else it }
            }
        }
    }

    @Test
    fun verifyingAnUntrustedDeviceByHandMarksItTrusted() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val vectorPreferences = VectorPreferences(app, object : Clock {
            override fun epochMillis() = 0L
        }, BuildMeta(), PreferenceManager.getDefaultSharedPreferences(app), StringProvider(app.resources))
        val stringProvider = StringProvider(app.resources)
        val dimensionConverter = DimensionConverter(app.resources)
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(DeviceListBottomSheetViewModel::class.java to
                                DeviceListBottomSheetViewModel_Factory_Impl(DeviceListBottomSheetViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, DeviceListBottomSheet_GeneratedInjector,
                        DeviceListFragment_GeneratedInjector, DeviceTrustInfoActionFragment_GeneratedInjector {
                    override fun injectDeviceListBottomSheet(deviceListBottomSheet: DeviceListBottomSheet) = Unit

                    override fun injectDeviceListFragment(deviceListFragment: DeviceListFragment) {
                        DeviceListFragment_MembersInjector.injectDimensionConverter(deviceListFragment, dimensionConverter)
                        DeviceListFragment_MembersInjector.injectEpoxyController(deviceListFragment,
                                DeviceListEpoxyController_Factory.newInstance(stringProvider, ColorProvider(fragment.requireContext()), dimensionConverter, vectorPreferences))
                    }

                    override fun injectDeviceTrustInfoActionFragment(deviceTrustInfoActionFragment: DeviceTrustInfoActionFragment) {
                        DeviceTrustInfoActionFragment_MembersInjector.injectDimensionConverter(deviceTrustInfoActionFragment, dimensionConverter)
                        DeviceTrustInfoActionFragment_MembersInjector.injectEpoxyController(deviceTrustInfoActionFragment,
                                DeviceTrustInfoEpoxyController_Factory.newInstance(stringProvider, ColorProvider(fragment.requireContext()), dimensionConverter, vectorPreferences))
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        DeviceListBottomSheet.newInstance("@bob:server").show(activity.supportFragmentManager, "devices")
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("devices") as DeviceListBottomSheet

        // The untrusted phone is listed first; picking it shows its trust details.
        assertEquals(listOf("Bob's phone", "Bob's laptop"), rowTitles(sheet))
        rowWithTitle(sheet, "Bob's phone").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Not trusted", "Bob's phone", "Signing key", "Verify manually"), rowTitles(sheet))

        rowWithTitle(sheet, "Verify manually").performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(DeviceTrustLevel(false, true), devices.first { it.deviceId == "PHONE" }.trustLevel)
        assertEquals(listOf("Trusted", "Bob's phone", "Signing key"), rowTitles(sheet))
    }

    private fun recyclerView(sheet: DeviceListBottomSheet): RecyclerView {
        val recyclerView = sheet.childFragmentManager.findFragmentById(R.id.deviceListFragmentContainer)!!.requireView() as RecyclerView
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1000, 2000)
        return recyclerView
    }

    private fun rowTitles(sheet: DeviceListBottomSheet) = recyclerView(sheet).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text.toString() }
    }

    private fun rowWithTitle(sheet: DeviceListBottomSheet, title: String) = recyclerView(sheet).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text == title }
    }

    /** A screen with a Hilt component, to hold the sheet. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
        private val componentManager by lazy { ActivityComponentManager(this) }

        override fun componentManager() = componentManager

        override fun generatedComponent(): Any = componentManager.generatedComponent()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }
}
