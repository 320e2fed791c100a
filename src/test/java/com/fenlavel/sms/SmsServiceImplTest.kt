/*
 * Checks that disabling the SMS bridge, while this session holds the bridge claim in its account
 * data, runs one unique background work that releases the claim and posts a stopped bridge state
 * to the server. The same work also records the stopped state and the disabled setting in the
 * default preferences. The test first seeds the session's local store with the claim, primes
 * canned server answers and sets the started preferences. It then polls WorkManager until the work
 * ends and inspects the requests the chat services recorded.
 */
package com.fenlavel.sms

import androidx.preference.PreferenceManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.fenlavel.api.ChatServices
import im.vector.app.VectorApplication
import io.realm.Realm
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import kotlin.concurrent.thread

/**
 * The session's SMS bridge service, for the program's session signed in on the chat service's servers, its work going to
 * a test WorkManager made from the application's own configuration (its worker factory).
 */
@RunWith(RobolectricTestRunner::class)
class SmsServiceImplTest {
    /**
     * The test WorkManager is installed with the application's own configuration, so that its
     * worker factory builds the bridge works; doing it in the initializer puts it ahead of every
     * step of the test.
     */
    private val app = (RuntimeEnvironment.getApplication() as VectorApplication).also {
        WorkManagerTestInitHelper.initializeTestWorkManager(it, it.workManagerConfiguration)
    }
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val services = ChatServices()
    private val session = services.signIn()

    @After
    fun tearDown() = services.close()

    @Test
    fun disablingTheBridgeThisSessionClaimedReleasesItAndPostsTheStoppedState() {
        // This session's claim of the bridge, in the account data the sync put in the session's store.
        thread {
            // The write runs on a separate thread that is joined at once, because a Realm instance
            // is bound to the thread that opened it; the store is found under the files directory
            // by the session id.
            Realm.getInstance(DefaultSessionManager.sessionRealmConfiguration(File(app.filesDir, session.sessionId), session.myUserId)).use { realm ->
                realm.executeTransaction { it.insert(UserAccountDataEntity("com.fenlavel.sms", """{"session":"${session.sessionId}"}""")) }
            }
        }.join()
        // Canned answers are keyed by method and path, and are given before the disable call so
        // the work finds them when it runs.
        services.answers["GET /whoami"] = """{"user":{"asmuxData":{"api_token":"asmux-token"},"bridges":{}},"userInfo":{}}"""
        services.answers["PUT /_matrix/asmux/appservice/alice/androidsms"] = """{"id":"sms","as_token":"as-token","hs_token":"hs","url":"u",
            "sender_localpart":"bot","namespaces":{"users":[],"aliases":[]}}"""
        // commit writes synchronously, so the started state is stored before the service reads it.
        prefs.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true).putString("SMS_BRIDGE_STATE", "STARTED").commit()

        session.smsBridge().disableSmsBridge()

        // The work runs off the main thread.
        fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sms_disable_bridge_work").get().single()
        // Polls at most 100 times, 100 ms apart (about ten seconds), then falls through to the
        // assertions even if unfinished, so a hang shows as a wrong state.
        repeat(100) { if (!work().state.isFinished) Thread.sleep(100) }
        val work = work()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        // The tags are the worker class name plus a per-session tag that ties the work to this
        // session.
        assertEquals(setOf(SmsStopBridgeWork::class.java.name, "SessionWork-${session.sessionId}"), work.tags)
        val requests = services.requests()
        val released = requests.single { it.path!!.endsWith("/account_data/com.fenlavel.sms") }.body.readUtf8()
        // The released body must no longer carry this session's id; the body doubles as the
        // failure message.
        assertFalse(released, session.sessionId in released)
        assertEquals("""{"stateEvent":"STOPPED"}""", requests.single { it.path == "/bridgebox/alice/bridge/androidsms/bridge_state" }.body.readUtf8())
        // Both preferences must be rewritten by the work: the state to STOPPED and the setting to
        // false, with true as the default so a missing key fails.
        assertEquals("STOPPED", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(false, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true))
    }
}
