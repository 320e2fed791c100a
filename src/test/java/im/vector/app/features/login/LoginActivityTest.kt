package im.vector.app.features.login

import android.content.ComponentName
import android.widget.EditText
import androidx.fragment.app.Fragment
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
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.auth.data.LoginFlowResult
import org.gallarel.android.sdk.api.auth.login.LoginWizard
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
class LoginActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    /** The test's chat server: it offers password sign-in, and signs in alice with her password. */
    private val session = testSession("@alice:example.org")
    private val server = object : AuthenticationService by signedIn(null) {
        override fun cancelPendingLoginOrRegistration() = Unit
        override suspend fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig) =
                LoginFlowResult(listOf("m.login.password"), homeServerConnectionConfig.homeServerUri.toString())
        override fun getLoginWizard() = object : LoginWizard {
            override suspend fun login(login: String, password: String, initialDeviceName: String) =
                    session.takeIf { login == "alice" && password == "secret" } ?: error("wrong password")
        }
    }
    private val history = object : HomeServerHistory by unimplemented<HomeServerHistory>() {
        val urls = mutableListOf<String>()
        override fun getKnownServersUrls() = urls.toList()
        override fun addHomeServerToHistory(url: String) {
            urls += url
        }
    }

    @Test
    fun signingInOnAChosenServerOpensTheSessionAndRestartsFromTheLauncher() {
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
                                    holder, HomeServerConnectionConfigFactory(), ReAuthHelper(), graph.strings, history, decryption)
                        })
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, LoginActivity_GeneratedInjector {
                override fun injectLoginActivity(loginActivity: LoginActivity) = Unit

                override fun fragmentComponent(fragment: Fragment) = object : TestFragmentComponent, LoginSplashFragment_GeneratedInjector,
                        LoginServerUrlFormFragment_GeneratedInjector, LoginFragment_GeneratedInjector {
                    override fun injectLoginSplashFragment(loginSplashFragment: LoginSplashFragment) = Unit
                    override fun injectLoginServerUrlFormFragment(loginServerUrlFormFragment: LoginServerUrlFormFragment) = Unit
                    override fun injectLoginFragment(loginFragment: LoginFragment) = Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        fun click(id: Int) = activity.findViewById<android.view.View>(id)!!.performClick().also { ShadowLooper.idleMainLooper() }
        click(R.id.loginSplashSubmit)
        activity.findViewById<EditText>(R.id.loginServerUrlFormHomeServerUrl)!!.setText("chat.example.org")
        click(R.id.loginServerUrlFormSubmit)
        activity.findViewById<EditText>(R.id.loginField)!!.setText("alice")
        activity.findViewById<EditText>(R.id.passwordField)!!.setText("secret")
        click(R.id.loginSubmit)

        assertEquals(listOf("https://chat.example.org"), history.urls)
        assertEquals(session, holder.getActiveSession())
        assertEquals(holder, decryption.activeSessionHolder)
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }
}
