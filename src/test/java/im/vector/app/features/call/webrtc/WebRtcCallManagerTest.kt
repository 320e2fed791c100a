package im.vector.app.features.call.webrtc

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di3.ActiveSessionDataSource
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.thirdparty.ThirdPartyService
import org.gallarel.android.sdk.api.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebRtcCallManagerTest {

    @Test
    fun theOpenSessionsServerIsAskedForItsProtocolsOnce() {
        var asked = 0
        val session = object : Session by unimplemented<Session>() {
            override fun thirdPartyService() = object : ThirdPartyService {
                override suspend fun getThirdPartyProtocols(): Set<String> {
                    asked++
                    return setOf("gateway.phone")
                }
            }
        }
        val activeSessionDataSource = ActiveSessionDataSource().apply { post(Optional.Value(session)) }
        val manager = WebRtcCallManager(
                ApplicationProvider.getApplicationContext(),
                activeSessionDataSource,
                unimplemented<AnalyticsTracker>(),
                // Not used by the protocol check.
                allocate(UnifiedPushHelper::class.java),
                VoipConfig(false),
        )

        manager.checkForProtocolsSupportIfNeeded()
        shadowOf(Looper.getMainLooper()).idle()
        manager.checkForProtocolsSupportIfNeeded()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, asked)
        assertEquals(setOf("gateway.phone"), manager.supportedProtocols)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> allocate(type: Class<T>): T {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        return unsafe.allocateInstance(type) as T
    }
}
