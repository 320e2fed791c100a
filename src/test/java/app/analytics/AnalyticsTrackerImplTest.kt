/*
 * Checks the properties the analytics tracker attaches to track events. Each test installs a new
 * analytics client whose source middleware copies every track payload into a queue, runs one
 * tracking call, and reads the first payload back. The static tracker references are cleared after
 * each test. One test first stores secret-storage and cross-signing account data in the program's
 * session and hands that session to the tracker before the event is sent.
 */
package app.analytics

import android.Manifest
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.integrations.TrackPayload
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The analytics events, sent to a Segment client whose middleware takes them, with the program's signed-in session. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerImplTest {
    private val program = ProgramSession()
    private val sent = LinkedBlockingQueue<TrackPayload>()

    /**
     * Builds the client before running block, so the middleware is in place before any event is
     * sent. The tag includes nanoTime so each call builds a client with its own tag. poll waits up
     * to ten seconds, and the !! fails the test with a NullPointerException if no payload arrived.
     */
    private fun track(block: () -> Unit): TrackPayload {
        shadowOf(program.app).grantPermissions(Manifest.permission.INTERNET)
        AnalyticsTrackerImpl.analytics = Analytics.Builder(program.app, "test-key").tag("test-${System.nanoTime()}")
            .useSourceMiddleware { chain -> (chain.payload() as? TrackPayload)?.let(sent::add) }
            .build()
        block()
        return sent.poll(10, TimeUnit.SECONDS)!!
    }

    @After
    fun tearDown() {
        // Clears the session the tracker reads, so a session set by one test does not carry into
        // the next.
        AnalyticsTrackerImpl.trackerRef.set(null)
        program.close()
    }

    @Test
    fun aMessageEventCarriesTheSessionsKeysStateAndTheBridgedSendersNormalizedId() {
        // The account's secret storage: its default key and the cross-signing keys stored with it, synced into the session's store.
        val stored = mapOf("encrypted" to mapOf("K" to mapOf("ciphertext" to "", "iv" to "", "mac" to "")))
        val accountData = mapOf(
            "m.secret_storage.default_key" to mapOf("key" to "K"),
            "m.secret_storage.key.K" to mapOf("algorithm" to "m.secret_storage.v1.aes-hmac-sha2"),
            "m.cross_signing.master" to stored,
            "m.cross_signing.self_signing" to stored,
            "m.cross_signing.user_signing" to stored,
        )
        val session = program.session
        runBlocking { accountData.forEach { (type, content) -> session.accountDataService().updateUserAccountData(type, content) } }
        session.syncService().start()
        // Waits until all five stored event types can be read back, which needs sync running; sync
        // is stopped again before tracking.
        awaitMain { session.accountDataService().getUserAccountDataEvents(accountData.keys).size == accountData.size }
        session.syncService().stop()
        // From here the tracker reads the keys state and the device id from this session.
        AnalyticsTrackerImpl.trackerRef.set(session)

        val properties = track {
            AnalyticsTrackerImpl.trackMessageEvent("sent", "\$1", "!room", "@_alice_whatsapp_123:localhost", "whatsapp")
        }.properties()

        // Only secret-storage and cross-signing entries were stored, and the expected result is
        // recovery set up but no megolm key in backup.
        assertEquals("true", properties["secret_storage_is_recovery_setup"])
        assertEquals("false", properties["secret_storage_is_megolm_key_in_backup"])
        assertEquals(session.sessionParams.deviceId, properties["device_id"])
        // The local part of the bridged sender's id is expected to be replaced by fixed segments
        // around the network name, while the server part is kept.
        assertEquals("@_BRIDGE_USER_whatsapp_CONTACT:localhost", properties["normalized_bridge_senderId"])
    }

    @Test
    fun messageSentLeavesOutTheFieldsItDoesNotHave() {
        // The fields passed as null must be left out of the properties entirely rather than stored
        // as null, and the event id is reused as the insert id.
        val payload = track { AnalyticsTrackerImpl.trackMessageSent("\$event", null, "whatsapp", 1.5f, null) }
        assertEquals("\$msg_send_successful", payload.event())
        val properties: Properties = payload.properties()
        assertEquals("whatsapp", properties["network"])
        assertEquals("\$event", properties["\$insert_id"])
        assertFalse(properties.containsKey("msg_type"))
        assertFalse(properties.containsKey("time"))
    }
}
