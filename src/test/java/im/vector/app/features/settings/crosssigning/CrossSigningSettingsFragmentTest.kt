package im.vector.app.features.settings.crosssigning

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.auth.PendingAuthHandler_Factory
import im.vector.app.features.login.ReAuthHelper
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.VectorSettingsActivity_GeneratedInjector
import im.vector.app.features.settings.VectorSettingsRootFragment
import im.vector.app.features.settings.VectorSettingsRootFragment_GeneratedInjector
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.crosssigning.CrossSigningService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class CrossSigningSettingsFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()
    private val graph = TestGraph(app, signedIn(null))

    /** An account with cross-signing keys that this session does not trust yet. */
    private val session = testSession("@me:example.org").let { base ->
        object : Session by base {
            override fun cryptoService() = object : CryptoService by base.cryptoService() {
                override fun crossSigningService() = object : CrossSigningService by unimplemented<CrossSigningService>() {
                    override fun isCrossSigningInitialized() = true
                    override fun isCrossSigningVerified() = false
                    override fun canCrossSign() = false
                    override fun allPrivateKeysKnown() = false
                }
            }
        }
    }

    @Test
    fun tellsThatThisSessionDoesNotTrustTheKeysYet() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers(): Map<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>> =
                        mapOf(CrossSigningSettingsViewModel::class.java to CrossSigningSettingsViewModel_Factory_Impl(CrossSigningSettingsViewModel_Factory.create(
                                { session }, { ReAuthHelper() }, { StringProvider(app.resources) }, { graph.let { PendingAuthHandler_Factory.newInstance(it.matrix, it.activeSessionHolder) } })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, VectorSettingsActivity_GeneratedInjector {
                override fun injectVectorSettingsActivity(vectorSettingsActivity: VectorSettingsActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent,
                        VectorSettingsRootFragment_GeneratedInjector, CrossSigningSettingsFragment_GeneratedInjector {
                    override fun injectVectorSettingsRootFragment(vectorSettingsRootFragment: VectorSettingsRootFragment) = Unit

                    override fun injectCrossSigningSettingsFragment(crossSigningSettingsFragment: CrossSigningSettingsFragment) {
                        CrossSigningSettingsFragment_MembersInjector.injectController(crossSigningSettingsFragment,
                                CrossSigningSettingsController_Factory.newInstance(StringProvider(app.resources), ColorProvider(app), DimensionConverter(app.resources)))
                    }
                }
            }
        }
        val activity = Robolectric.buildActivity(VectorSettingsActivity::class.java).setup().get()
        activity.navigateTo(CrossSigningSettingsFragment::class.java.name)
        ShadowLooper.idleMainLooper()

        val list = activity.findViewById<RecyclerView>(R.id.genericRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
        assertEquals(app.getString(R.string.encryption_information_cross_signing_state_not_trusted),
                list.getChildAt(0).findViewById<TextView>(R.id.settings_helper_text)!!.text.toString())
    }
}
