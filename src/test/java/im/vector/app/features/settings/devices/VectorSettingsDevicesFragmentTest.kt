package im.vector.app.features.settings.devices

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import app.time.NoOpClock
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.auth.PendingAuthHandler
import im.vector.app.features.login.ReAuthHelper
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.VectorSettingsActivity_GeneratedInjector
import im.vector.app.features.settings.VectorSettingsRootFragment
import im.vector.app.features.settings.VectorSettingsRootFragment_GeneratedInjector
import im.vector.app.features.settings.devices.v2.list.CheckIfSessionIsInactiveUseCase
import im.vector.app.features.settings.devices.v2.verification.GetEncryptionTrustLevelForCurrentDeviceUseCase
import im.vector.app.features.settings.devices.v2.verification.GetEncryptionTrustLevelForDeviceUseCase
import im.vector.app.features.settings.devices.v2.verification.GetEncryptionTrustLevelForOtherDeviceUseCase
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.crosssigning.CrossSigningService
import org.gallarel.android.sdk.api.session.crypto.model.CryptoDeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class VectorSettingsDevicesFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))

    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override val sessionParams = SessionParams(Credentials(myUserId, "token", "PHONE"), "https://example.org")
            override fun cryptoService() = object : CryptoService by base.cryptoService() {
                override fun getCryptoDeviceInfo(userId: String) = listOf(
                        CryptoDeviceInfo("TABLET", userId, displayName = "Tablet"),
                        CryptoDeviceInfo("PHONE", userId, displayName = "Phone"),
                        CryptoDeviceInfo("LAPTOP", userId, displayName = "Laptop"))

                override fun crossSigningService() = object : CrossSigningService by unimplemented<CrossSigningService>() {
                    override fun isCrossSigningInitialized() = false
                    override fun isCrossSigningVerified() = false
                }
            }
        }
    }

    @Test
    fun listsThisSessionFirstThenTheOthersByName() {
        graph.activeSessionHolder.setActiveSession(session)
        val strings = StringProvider(app.resources)
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(DevicesViewModel::class.java to DevicesViewModel_Factory_Impl(DevicesViewModel_Factory.create({ session }, { ReAuthHelper() },
                                { strings }, { PendingAuthHandler(graph.matrix, graph.activeSessionHolder) }, { CheckIfSessionIsInactiveUseCase(NoOpClock()) },
                                GetCurrentSessionCrossSigningInfoUseCase_Factory.create { graph.activeSessionHolder },
                                { GetEncryptionTrustLevelForDeviceUseCase(GetEncryptionTrustLevelForCurrentDeviceUseCase(), GetEncryptionTrustLevelForOtherDeviceUseCase()) })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, VectorSettingsDevicesFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectVectorSettingsDevicesFragment(vectorSettingsDevicesFragment: VectorSettingsDevicesFragment) {
                        VectorSettingsDevicesFragment_MembersInjector.injectDevicesController(vectorSettingsDevicesFragment, DevicesController_Factory.newInstance(
                                unimplemented(), strings, ColorProvider(app), unimplemented(), DimensionConverter(app.resources),
                                VectorPreferences(app, NoOpClock(), BuildMeta(), PreferenceManager.getDefaultSharedPreferences(app), strings)))
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        activity.navigateTo(VectorSettingsDevicesFragment::class.java.name)
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.genericRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            (it.findViewById<TextView>(R.id.settings_section_title_text) ?: it.findViewById(R.id.itemDeviceDisplayName)!!).text.toString()
        }
        assertEquals(listOf("This session", "Phone", "Other sessions", "Laptop", "Tablet"), rows)
    }
}
