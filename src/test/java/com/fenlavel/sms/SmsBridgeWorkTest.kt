package com.fenlavel.sms

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.account.data.AccountDataTask
import app.di4.SdkComponent
import com.fenlavel.api.HttpsTunnel
import im.vector.app.test.unimplemented
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.pushers.Pusher
import org.gallarel.android.sdk.api.session.pushers.PusherData
import org.gallarel.android.sdk.api.session.pushers.PushersService
import org.gallarel.android.sdk.internal.SessionManager
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SMS bridge works, made by the SDK's worker factory for the session S and run as WorkManager runs them. */
@RunWith(RobolectricTestRunner::class)
class SmsBridgeWorkTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val tunnel = HttpsTunnel("api.chat.example", "asmux.chat.example")
    private val accountData = mutableListOf<AccountDataTask.AccountDataParams>()
    private val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
    private val session = object : Session by unimplemented<Session>() {
        override val sessionId = "S"
        override val sessionParams = SessionParams(Credentials("@alice:chat.example", "session-token", "DEVICE"), "https://matrix.chat.example")
    }
    private val sessionManager = object : SessionManager by unimplemented<SessionManager>() {
        override fun sessionComponent(sessionId: String) = object : SdkComponent by unimplemented<SdkComponent>() {
            override fun session() = session
            // The paths tested never read the store: a bare instance stands in for it.
            override fun userAccountDataDataSource() = unsafe.allocateInstance(UserAccountDataDataSource::class.java) as UserAccountDataDataSource
            override fun updateUserAccountDataTask() = object : AccountDataTask {
                override suspend fun execute(params: AccountDataTask.AccountDataParams) { accountData += params }
            }
            override fun pushersService() = object : PushersService {
                override suspend fun getPushers() = listOf(
                        Pusher("other-key", "http", "app", PusherData("https://push.example/notify"), "OTHER"),
                        Pusher("my-key", "http", "app", PusherData("https://push.example/notify"), "DEVICE"))
            }
        }.takeIf { sessionId == "S" }
    }

    @After
    fun tearDown() {
        tunnel.close()
        StartStopBridge.instance.process?.destroy()
    }

    private fun run(work: Class<out SmsBridgeWork>, runAttemptCount: Int = 0): ListenableWorker.Result {
        val input = WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params("S"))
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
                Runnable::run, WorkManagerTaskExecutor(Runnable::run), WorkerFactory.getDefaultWorkerFactory(), unimplemented(), unimplemented())
        val worker = MatrixWorkerFactory(sessionManager).createWorker(app, work.name, parameters) as SmsBridgeWork
        return runBlocking { worker.doWork() }
    }

    private fun whoAmI(userInfo: String = "{}") {
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse().setBody("""{"user":{"asmuxData":{"api_token":"asmux-token"},"bridges":{}},"userInfo":$userInfo}"""))
    }

    /** The bridge's registration (who-am-I gives the asmux token, asmux the registration), then the answer to the bridge state posted. */
    private fun registrationAndBridgeState() {
        whoAmI()
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse().setBody("""{"id":"sms","as_token":"as-token","hs_token":"hs-token","url":"u","sender_localpart":"bot",
            "namespaces":{"users":[{"regex":"@sms_.+:chat.example","exclusive":true}],"aliases":[]}}"""))
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse())
    }

    /** The body of the bridge state posted with the app service token, the last of [count] requests. */
    private fun postedBridgeState(count: Int): String {
        val request = List(count) { tunnel.server.takeRequest() }.last()
        assertEquals("POST /bridgebox/alice/bridge/androidsms/bridge_state HTTP/1.1", request.requestLine)
        assertEquals("Bearer as-token", request.getHeader("Authorization"))
        return request.body.readUtf8()
    }

    @Test
    fun pausePostsTheStoppedState() {
        registrationAndBridgeState()

        assertEquals(ListenableWorker.Result.success(), run(SmsPauseBridgeWork::class.java))

        assertEquals("""{"stateEvent":"STOPPED"}""", postedBridgeState(6))
    }

    @Test
    fun stopGivesUpAfterThreeRetriesAndTurnsTheBridgeOff() {
        prefs.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true).putString("SMS_BRIDGE_STATE", "STARTED").commit()

        assertEquals(ListenableWorker.Result.failure(), run(SmsStopBridgeWork::class.java, runAttemptCount = 4))

        assertEquals("STOPPED", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(false, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", true))
    }

    @Test
    fun yeetClaimsTheBridgeDeletesItAndWaitsForItsDeletedState() {
        prefs.edit().putString("SETTINGS_BRIDGE_STATES",
                """{"androidsms":{"bridgeState":{"username":"alice","stateEvent":"DELETED","source":"bridge","createdAt":"0"},"remoteState":{}}}""").commit()
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse())

        assertEquals(ListenableWorker.Result.success(), run(SmsYeetBridgeWork::class.java))

        assertEquals(listOf(AccountDataTask.SmsSession(data = SmsAccountData("S"))), accountData)
        tunnel.server.takeRequest()
        val delete = tunnel.server.takeRequest()
        assertEquals("DELETE /bridge/androidsms HTTP/1.1", delete.requestLine)
        assertEquals("Bearer session-token", delete.getHeader("Authorization"))
        assertEquals("SYNCING", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(true, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(null, 10681)
        assertEquals("Preparing to sync history...", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    @Test
    fun startClaimsTheBridgeStartsItWithItsConfigAndPostsStarting() {
        whoAmI("""{"useHungryserv":false,"channel":"STABLE"}""")
        whoAmI("""{"useHungryserv":false,"channel":"STABLE"}""")
        registrationAndBridgeState()

        assertEquals(ListenableWorker.Result.success(), run(SmsStartBridgeWork::class.java))

        assertEquals(listOf(AccountDataTask.SmsSession(data = SmsAccountData("S"))), accountData)
        assertEquals("""{"stateEvent":"STARTING","info":{"isHungry": false}}""", postedBridgeState(10))
        assertTrue(StartStopBridge.isProcessRunning(StartStopBridge.instance.process!!))
        val config = app.cacheDir.resolve("sms-config.yaml").readText()
        assertTrue(config, "as_token: \"as-token\"" in config && "username_template: \"sms_{{.}}\"" in config)
        assertEquals(true, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false))
        assertEquals(false, prefs.getBoolean("IS_HUNGRY_SERV", true))
    }

    @Test
    fun resumeRestartsTheBridgeAndPostsStarting() {
        registrationAndBridgeState()

        assertEquals(ListenableWorker.Result.success(), run(SmsResumeBridgeWork::class.java))

        assertEquals("""{"stateEvent":"STARTING","info":{"isHungry": false}}""", postedBridgeState(6))
        assertTrue(StartStopBridge.isProcessRunning(StartStopBridge.instance.process!!))
        assertEquals("STARTED", prefs.getString("SMS_BRIDGE_STATE", null))
        assertEquals(true, prefs.getBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false))
    }

    @Test
    fun syncWindowGivesUpAfterFiveRetries() {
        assertEquals(ListenableWorker.Result.failure(), run(SmsSyncWindowBridgeWork::class.java, runAttemptCount = 6))
        assertEquals(null, StartStopBridge.instance.process?.takeIf { StartStopBridge.isProcessRunning(it) })
    }
}
