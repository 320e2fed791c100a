package im.vector.app.features.call.webrtc

import android.app.Application
import android.content.Context
import app.time.Clock
import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.notifications.NotificationActionIds
import im.vector.app.features.notifications.NotificationUtils
import im.vector.app.features.settings.VectorPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Application whose component builds the service component the way the app's graph does. */
class ScreenCaptureTestApp : Application(), GeneratedComponentManager<Any> {
    private val serviceComponent = object : ServiceComponent, GeneratedComponent, ScreenCaptureAndroidService_GeneratedInjector {
        override fun injectScreenCaptureAndroidService(screenCaptureAndroidService: ScreenCaptureAndroidService) {
            val context: Context = this@ScreenCaptureTestApp
            val clock = object : Clock {
                override fun epochMillis() = 4242L
            }
            val buildMeta = BuildMeta()
            val strings = StringProvider(context.resources)
            val preferences = VectorPreferences(context, clock, buildMeta, context.getSharedPreferences("prefs", 0), strings)
            ScreenCaptureAndroidService_MembersInjector.create(
                    { NotificationUtils(context, strings, preferences, clock, buildMeta, NotificationActionIds(buildMeta)) },
                    { clock },
            ).injectMembers(screenCaptureAndroidService)
        }
    }

    private val component = object : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build() = serviceComponent
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenCaptureTestApp::class)
class ScreenCaptureAndroidServiceTest {
    @Test
    fun startingTheServicePutsItInTheForegroundWithTheScreenSharingNotification() {
        val controller = Robolectric.buildService(ScreenCaptureAndroidService::class.java).create().startCommand(0, 1)
        val service = controller.get()

        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(4242, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Screen sharing is in progress", shadowOf(notification).contentText)
    }
}
