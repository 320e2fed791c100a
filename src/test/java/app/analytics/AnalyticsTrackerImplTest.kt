package app.analytics

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.integrations.TrackPayload
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerImplTest {
    private val sent = LinkedBlockingQueue<TrackPayload>()

    private fun track(block: () -> Unit): TrackPayload {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET)
        AnalyticsTrackerImpl.analytics = Analytics.Builder(application, "test-key")
            .useSourceMiddleware { chain -> (chain.payload() as? TrackPayload)?.let(sent::add) }
            .build()
        block()
        return sent.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun messageSentLeavesOutTheFieldsItDoesNotHave() {
        val payload = track { AnalyticsTrackerImpl.trackMessageSent("\$event", null, "whatsapp", 1.5f, null) }
        assertEquals("\$msg_send_successful", payload.event())
        val properties: Properties = payload.properties()
        assertEquals("whatsapp", properties["network"])
        assertEquals("\$event", properties["\$insert_id"])
        assertFalse(properties.containsKey("msg_type"))
        assertFalse(properties.containsKey("time"))
    }
}
