package im.vector.app.features.start

import android.app.Service
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.notifications.NotificationUtils
import im.vector.app.test.ComponentTestApp
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class StartAppAndroidServiceTest {

    @Test
    fun theServiceRunsInTheForegroundUntilTheSessionIsRestoredThenStops() {
        val app = ApplicationProvider.getApplicationContext<ComponentTestApp>()
        val session = testSession("@alice:example.org")
        val graph = TestGraph(app, signedIn(session))
        app.component = object : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
            override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
                override fun service(service: Service) = this
                override fun build() = object : ServiceComponent, GeneratedComponent, StartAppAndroidService_GeneratedInjector {
                    override fun injectStartAppAndroidService(startAppAndroidService: StartAppAndroidService) {
                        StartAppAndroidService_MembersInjector.create({ CoroutineScope(Dispatchers.Unconfined) }, {
                            NotificationUtils(app, graph.strings, graph.vectorPreferences, graph.clock, BuildMeta(), NotificationActionIds(BuildMeta()))
                        }, { graph.activeSessionHolder }).injectMembers(startAppAndroidService)
                    }
                }
            }
        }

        val service = Robolectric.buildService(StartAppAndroidService::class.java).create().startCommand(0, 7).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.updating_your_data), notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(session, graph.activeSessionHolder.getActiveSession())
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(7, shadowOf(service).stopSelfId)
    }
}
