package im.vector.app.features.settings.devices

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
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
class DeviceVerificationInfoBottomSheetTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@alice:server"
        override val sessionParams = SessionParams(Credentials(myUserId, "token", "CURRENT"), "https://server")
        override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
            override fun getCryptoDeviceInfo(userId: String) = listOf(
                    CryptoDeviceInfo("CURRENT", userId, mapOf("ed25519:CURRENT" to "key"), "This phone", DeviceTrustLevel(false, null))
            )
        }
    }

    @Test
    fun theSessionInUseIsNotOfferedForManualVerification() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(DeviceVerificationInfoBottomSheetViewModel::class.java to
                                DeviceVerificationInfoBottomSheetViewModel_Factory_Impl(DeviceVerificationInfoBottomSheetViewModel_Factory.create { session }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent {
                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, DeviceVerificationInfoBottomSheet_GeneratedInjector {
                    override fun injectDeviceVerificationInfoBottomSheet(deviceVerificationInfoBottomSheet: DeviceVerificationInfoBottomSheet) =
                            DeviceVerificationInfoBottomSheet_MembersInjector.injectController(deviceVerificationInfoBottomSheet,
                                    DeviceVerificationInfoBottomSheetController_Factory.newInstance(StringProvider(app.resources), ColorProvider(fragment.requireContext())))
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        DeviceVerificationInfoBottomSheet.newInstance("CURRENT").show(activity.supportFragmentManager, "info")
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("info") as DeviceVerificationInfoBottomSheet
        val list = (sheet.requireView() as RecyclerView).apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionSubTitle)?.let { sub ->
            list.getChildAt(it).findViewById<TextView>(R.id.itemVerificationActionTitle)!!.text.toString() to sub.text.toString()
        } }
        assertEquals(listOf("This phone" to "CURRENT", "Not trusted" to "This is the session you are using"), rows)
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
