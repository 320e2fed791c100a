package app.analytics

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.integrations.TrackPayload
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import im.vector.app.test.unimplemented
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.accountdata.SessionAccountDataService
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.crosssigning.CrossSigningService
import org.gallarel.android.sdk.internal.crypto.secrets.DefaultSharedSecretStorageService
import org.junit.After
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
        AnalyticsTrackerImpl.analytics = Analytics.Builder(application, "test-key").tag("test-${System.nanoTime()}")
            .useSourceMiddleware { chain -> (chain.payload() as? TrackPayload)?.let(sent::add) }
            .build()
        block()
        return sent.poll(10, TimeUnit.SECONDS)!!
    }

    @After
    fun noSession() {
        AnalyticsTrackerImpl.trackerRef.set(null)
    }

    @Test
    fun aMessageEventCarriesTheSessionsKeysStateAndTheBridgedSendersNormalizedId() {
        val stored = mapOf("encrypted" to mapOf("K" to mapOf("ciphertext" to "", "iv" to "", "mac" to "")))
        val accountData = listOf(
            UserAccountDataEvent("m.secret_storage.default_key", mapOf("key" to "K")),
            UserAccountDataEvent("m.secret_storage.key.K", mapOf("algorithm" to "m.secret_storage.v1.aes-hmac-sha2")),
            UserAccountDataEvent("m.cross_signing.master", stored),
            UserAccountDataEvent("m.cross_signing.self_signing", stored),
            UserAccountDataEvent("m.cross_signing.user_signing", stored),
        )
        AnalyticsTrackerImpl.trackerRef.set(object : Session by unimplemented<Session>() {
            override val myUserId = "@alice:example.org"
            override val sessionParams = SessionParams(Credentials(myUserId, "token", "DEVICE"), "https://example.org")
            override fun sharedSecretStorageService() = DefaultSharedSecretStorageService(
                object : SessionAccountDataService by unimplemented<SessionAccountDataService>() {
                    override fun getUserAccountDataEvents(filterType: Set<String>) = accountData.filter { it.type in filterType }
                },
            )
            override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
                override fun crossSigningService() = object : CrossSigningService {
                    override fun isCrossSigningVerified() = true
                    override fun isCrossSigningInitialized() = true
                    override fun canCrossSign() = false
                    override fun allPrivateKeysKnown() = false
                }
            }
        })

        val properties = track {
            AnalyticsTrackerImpl.trackMessageEvent("sent", "\$1", "!room", "@_alice_whatsapp_123:example.org", "whatsapp")
        }.properties()

        assertEquals("true", properties["secret_storage_is_recovery_setup"])
        assertEquals("false", properties["secret_storage_is_megolm_key_in_backup"])
        assertEquals("true", properties["cross_signing_verified"])
        assertEquals("DEVICE", properties["device_id"])
        assertEquals("@_BRIDGE_USER_whatsapp_CONTACT:example.org", properties["normalized_bridge_senderId"])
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
