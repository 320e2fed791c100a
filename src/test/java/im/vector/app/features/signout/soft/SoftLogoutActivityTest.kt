package im.vector.app.features.signout.soft

import android.content.ComponentName
import android.widget.EditText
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
import im.vector.app.features.MainActivity
import im.vector.app.features.html.EventHtmlRenderer
import im.vector.app.features.html.MatrixHtmlPluginConfigure
import im.vector.app.features.login.HomeServerConnectionConfigFactory
import im.vector.app.features.login.LoginViewModel
import im.vector.app.features.login.LoginViewModel_Factory
import im.vector.app.features.login.LoginViewState
import im.vector.app.features.login.ReAuthHelper
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestFragmentComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.auth.HomeServerHistory
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.auth.data.LoginFlowResult
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.auth.login.LoginWizard
import org.gallarel.android.sdk.api.session.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class SoftLogoutActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    /** Alice's session, which the server signed out, and the one her password opens again on the same server. */
    private val signedOut = testSession("@alice:example.org").let { base ->
        object : Session by base {
            override val sessionParams = SessionParams(Credentials(myUserId, "old-token", "DEVICE"), "https://chat.example.org")
        }
    }
    private val signedInAgain = testSession("@alice:example.org")
    private val server = object : AuthenticationService by signedIn(null) {
        override suspend fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig) =
                LoginFlowResult(listOf("m.login.password"), homeServerConnectionConfig.homeServerUri.toString())
        override fun getLoginWizard() = object : LoginWizard {
            override suspend fun login(login: String, password: String, initialDeviceName: String) =
                    signedInAgain.takeIf { login == "@alice:example.org" && password == "secret" } ?: error("wrong password")
        }
    }

    private val noHistory = object : HomeServerHistory by unimplemented<HomeServerHistory>() {
        override fun getKnownServersUrls() = emptyList<String>()
    }

    @Test
    fun thePasswordSignsTheSameAccountInAgainAndRestartsFromTheLauncher() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val graph = TestGraph(app, server)
        val holder = graph.activeSessionHolder
        val decryption = NotificationEventDecryptionListener(graph.notifier, MainScope(), EventHtmlRenderer(
                MatrixHtmlPluginConfigure(ColorProvider(app), app.resources), app, graph.dimensionConverter, graph.vectorPreferences, holder))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers() = mapOf<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>>(
                        LoginViewModel::class.java to object : LoginViewModel.Factory {
                            override fun create(initialState: LoginViewState) = LoginViewModel_Factory.newInstance(initialState, app, server,
                                    holder, HomeServerConnectionConfigFactory(), ReAuthHelper(), graph.strings, noHistory, decryption)
                        },
                        SoftLogoutViewModel::class.java to SoftLogoutViewModel_Factory_Impl(SoftLogoutViewModel_Factory.create(
                                { signedOut }, { holder }, { server }, { decryption })))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, SoftLogoutActivity_GeneratedInjector {
                override fun injectSoftLogoutActivity(softLogoutActivity: SoftLogoutActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, SoftLogoutFragment_GeneratedInjector {
                    override fun injectSoftLogoutFragment(softLogoutFragment: SoftLogoutFragment) =
                            SoftLogoutFragment_MembersInjector.injectSoftLogoutController(softLogoutFragment,
                                    SoftLogoutController_Factory.newInstance(graph.strings, unimplemented()))
                }
            }
        }
        val activity = Robolectric.buildActivity(SoftLogoutActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<RecyclerView>(R.id.genericRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 4000)
        }

        activity.findViewById<EditText>(R.id.itemLoginPasswordFormPasswordField)!!.setText("secret")
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.itemLoginPasswordFormSubmit)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(signedInAgain, holder.getActiveSession())
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }
}
