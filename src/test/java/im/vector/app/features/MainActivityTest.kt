package im.vector.app.features

import android.content.ComponentName
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.ShortcutCreator
import im.vector.app.features.home.ShortcutsHandler
import im.vector.app.features.login.LoginActivity
import im.vector.app.features.start.StartAppViewModel
import im.vector.app.features.start.StartAppViewModel_Factory
import im.vector.app.features.start.StartAppViewState
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import kotlinx.coroutines.Dispatchers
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
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    private lateinit var graph: TestGraph

    /** Starts the launcher on a device where [lastSession] is signed in, and returns the screen it opens. */
    private fun launch(lastSession: Session?): ComponentName {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        graph = TestGraph(app, signedIn(lastSession))
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers() = mapOf<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>>(
                        StartAppViewModel::class.java to object : StartAppViewModel.Factory {
                            override fun create(initialState: StartAppViewState) =
                                    StartAppViewModel_Factory.newInstance(initialState, graph.activeSessionHolder, graph.dispatchers)
                        })
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, MainActivity_GeneratedInjector {
                override fun injectMainActivity(activity: MainActivity) {
                    MainActivity_MembersInjector.injectSessionHolder(activity, graph.activeSessionHolder)
                    MainActivity_MembersInjector.injectShortcutsHandler(activity, ShortcutsHandler(app, graph.strings, graph.dispatchers,
                            ShortcutCreator(app, graph.avatarRenderer, graph.dimensionConverter, BuildMeta()), graph.activeSessionHolder, graph.prefs))
                }
            }
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity.component!!
    }

    @Test
    fun withNobodySignedInTheLauncherOpensTheLogin() {
        assertEquals(ComponentName(app, LoginActivity::class.java), launch(lastSession = null))
    }

    @Test
    fun withASignedInSessionTheLauncherRestoresItAndOpensHome() {
        val session = testSession("@alice:example.org")
        assertEquals(ComponentName(app, HomeActivity::class.java), launch(session))
        assertEquals(session, graph.activeSessionHolder.getActiveSession())
    }
}
