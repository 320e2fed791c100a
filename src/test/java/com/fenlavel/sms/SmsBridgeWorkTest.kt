/*
 * Runs each SmsBridgeWork subclass directly through TestListenableWorkerBuilder. The workers are
 * created by the application's own worker factory, with the signed-in session's id as their input.
 * ChatServices answers HTTP requests from its answers map and records them. Helpers here fill in
 * the who-am-I, asmux registration and pushers answers, and pick out recorded requests by path.
 * Each test checks the work's Result, the requests it made, the bridge state and enable flag in
 * the default shared preferences, the sync notification and the bridge process kept in
 * StartStopBridge.instance.
 */
package com.fenlavel.sms

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.fenlavel.api.ChatServices
import im.vector.app.VectorApplication
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.RecordedRequest
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SMS bridge works, made by the program's worker factory for its session signed in on the chat service's servers. */
@RunWith(RobolectricTestRunner::class)
class SmsBridgeWorkTest {
    /**
     * The cast gives access to the application's workManagerConfiguration, whose worker factory
     * builds the works.
     */
    private val app = RuntimeEnvironment.getApplication() as VectorApplication
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val services = ChatServices()
    /**
     * The session is signed in on these servers, so the works' requests go to ChatServices and are
     * recorded there.
     */
    private val session = services.signIn()

    @After
    fun tearDown() {
        // Closes the servers and kills any bridge process a start or resume left running in
        // StartStopBridge.instance, which outlives the test.
        services.close()
        StartStopBridge.instance.process?.destroy()
    }

    /**
     * runAttemptCount stands for how many times the work has already run, which lets a test reach
     * the work's give-up thresholds in a single call.
     */
    private fun run(work: Class<out SmsBridgeWork>, runAttemptCount: Int = 0): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder.from(app, work)
                .setInputData(WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params(session.sessionId)))
                .setRunAttemptCount(runAttemptCount).setWorkerFactory(app.workManagerConfiguration.workerFactory).build()
        // doWork suspends, so runBlocking waits for the whole work, network calls included, before
        // the result is returned.
        return runBlocking { worker.doWork() }
    }

    /** Who-am-I gives the asmux token, asmux the bridge's registration. */
    private fun registration(userInfo: String = "{}") {
        // userInfo is pasted into the JSON as raw text, so callers pass a JSON object. The default
        // {} carries no settings.
        services.answers["GET /whoami"] = """{"user":{"asmuxData":{"api_token":"asmux-token"},"bridges":{}},"userInfo":$userInfo}"""
        // Worked: the user namespace regex "@sms_.+:chat.example" is what the start test expects
        // to see as username_template "sms_{{.}}" in the bridge config.
        services.answers["PUT /_matrix/asmux/appservice/alice/androidsms"] = """{"id":"sms","as_token":"as-token","hs_token":"hs-token","url":"u",
            "sender_localpart":"bot","namespaces":{"users":[{"regex":"@sms_.+:chat.example","exclusive":true}],"aliases":[]}}"""
    }

    /** The account's pushers on the chat server: this device's and another one's. */
    private fun pushers() {
        services.answers["GET /_matrix/client/r0/pushers"] = """{"pushers":[
            {"pushkey":"other-key","kind":"http","app_id":"app","data":{"url":"https://push.example/notify"},"org.matrix.msc3881.device_id":"OTHER"},
            {"pushkey":"my-key","kind":"http","app_id":"app","data":{"url":"https://push.example/notify"},"org.matrix.msc3881.device_id":"DEVICE"}]}"""
    }

    /** The request to [path] among [requests], checked to be the only one. */
    private fun List<RecordedRequest>.to(path: String) = single { it.path == path }

    /** The body of the bridge state posted with the app service token. */
    private fun List<RecordedRequest>.postedBridgeState(): String {
        val request = to("/bridgebox/alice/bridge/androidsms/bridge_state")
        // Checks the host as well as the path, because the bridge state goes to the api host and
        // not the matrix host.
        assertEquals("POST api.chat.example", "${request.method} ${request.getHeader("Host")}")
        assertEquals("Bearer as-token", request.getHeader("Authorization"))
        return request.body.readUtf8()
    }

    /** The bridge session claimed in the account data on the chat server. */
    private fun List<RecordedRequest>.claimed(): String {
        val request = to("/_matrix/client/r0/user/@alice:chat.example/account_data/com.fenlavel.sms")
        assertEquals("PUT matrix.chat.example", "${request.method} ${request.getHeader("Host")}")
        return request.body.readUtf8()
    }

    @Test
    fun pausePostsTheStoppedState() {
        registration()

        // Pause needs only the registration answers, since it posts the state and does not touch
        // pushers.
        assertEquals(ListenableWorker.Result.success(), run(SmsPauseBridgeWork::class.java))

        assertEquals("""{"stateEvent":"STOPPED"}""", services.requests().postedBridgeState())
    }

    @Test
    fun stopGivesUpAfterThreeRetriesAndTurnsTheBridgeOff() {
        // commit() writes synchronously, so the work reads these values however soon it starts.
        prefs.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true).putString("SMS_BRIDGE_STATE", "STARTED").commit()

        // Worked: 4 attempts is past three retries, so the work fails. It still turns the bridge
        // off and stopped locally, and it makes no request at all.
        assertEquals(ListenableWorker.Result.failure(), run(SmsStopBridgeWork::class.java, runAttemptCount = 4))

        assertEquals("STOPPED", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(false, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true))
        assertEquals(emptyList<RecordedRequest>(), services.requests())
    }

    @Test
    fun yeetClaimsTheBridgeDeletesItAndWaitsForItsDeletedState() {
        // The stored bridge state is already DELETED, so the wait for the deleted state is
        // satisfied from preferences without polling.
        prefs.edit().putString("SETTINGS_BRIDGE_STATES",
                """{"androidsms":{"bridgeState":{"username":"alice","stateEvent":"DELETED","source":"bridge","createdAt":"0"},"remoteState":{}}}""").commit()

        assertEquals(ListenableWorker.Result.success(), run(SmsYeetBridgeWork::class.java))

        val requests = services.requests()
        // The claim body names this session, which lets the account data show which session owns
        // the bridge.
        assertEquals("""{"session":"${session.sessionId}"}""", requests.claimed())
        val delete = requests.to("/bridge/androidsms")
        assertEquals("DELETE api.chat.example", "${delete.method} ${delete.getHeader("Host")}")
        // The delete authenticates with the session token, not the app service token that the
        // bridge state post uses.
        assertEquals("Bearer session-token", delete.getHeader("Authorization"))
        assertEquals("SYNCING", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(true, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false))
        // The sync notification has no tag and uses id 10681, the same id that the backfill
        // receivers clear.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(null, 10681)
        assertEquals("Preparing to sync history...", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    @Test
    fun startClaimsTheBridgeStartsItWithItsConfigAndPostsStarting() {
        // useHungryserv false is what leads to IS_HUNGRY_SERV false and isHungry false in the
        // posted state.
        registration("""{"useHungryserv":false,"channel":"STABLE"}""")
        pushers()

        assertEquals(ListenableWorker.Result.success(), run(SmsStartBridgeWork::class.java))

        val requests = services.requests()
        assertEquals("""{"session":"${session.sessionId}"}""", requests.claimed())
        // The body is compared as an exact string, so spacing and key order are part of the check.
        assertEquals("""{"stateEvent":"STARTING","info":{"isHungry": false}}""", requests.postedBridgeState())
        assertTrue(StartStopBridge.isProcessRunning(StartStopBridge.instance.process!!))
        val config = app.cacheDir.resolve("sms-config.yaml").readText()
        // The config text is passed as the failure message, so a mismatch shows the whole
        // generated file.
        assertTrue(config, "as_token: \"as-token\"" in config && "username_template: \"sms_{{.}}\"" in config)
        assertEquals(true, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false))
        assertEquals(false, prefs.getBoolean("IS_HUNGRY_SERV", true))
    }

    @Test
    fun resumeRestartsTheBridgeAndPostsStarting() {
        registration()
        pushers()

        // Resume is given userInfo {} with no useHungryserv setting, and the posted state still
        // reports isHungry false.
        assertEquals(ListenableWorker.Result.success(), run(SmsResumeBridgeWork::class.java))

        assertEquals("""{"stateEvent":"STARTING","info":{"isHungry": false}}""", services.requests().postedBridgeState())
        assertTrue(StartStopBridge.isProcessRunning(StartStopBridge.instance.process!!))
        assertEquals("STARTED", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(true, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false))
    }

    @Test
    fun syncWindowGivesUpAfterFiveRetries() {
        // Worked: 6 attempts is past five retries, so the work fails.
        assertEquals(ListenableWorker.Result.failure(), run(SmsSyncWindowBridgeWork::class.java, runAttemptCount = 6))
        // takeIf turns a dead process into null, so the check passes both when no process exists
        // and when one exists but is not running.
        assertEquals(null, StartStopBridge.instance.process?.takeIf { StartStopBridge.isProcessRunning(it) })
    }
}
