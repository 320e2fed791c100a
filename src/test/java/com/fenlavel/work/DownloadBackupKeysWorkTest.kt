/*
 * Runs DownloadBackupKeysWork through the application's worker factory against a MockWebServer on
 * the loopback address. Each test instance logs alice in at construction, so the worker finds a
 * real session by its id. The server answers four fixed requests, including backup version 3 with
 * sessions s1 and s2, and returns 404 for anything else. The first test expects the keys file in
 * the cache and the decryption step WaitingForSecrets. The second expects a failure whose output
 * names the missing session.
 */
package com.fenlavel.work

import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.di3.AppComponent
import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import im.vector.app.VectorApplication
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/** The backup keys' download, made by the program's worker factory for its signed-in session, on a chat server with a key backup. */
@RunWith(RobolectricTestRunner::class)
class DownloadBackupKeysWorkTest {
    private val app = RuntimeEnvironment.getApplication() as VectorApplication
    /**
     * Keys are the method plus the path with its query. Only GET of the keys with version=3 gets
     * the keys; a request for another version would get the 404.
     */
    private val answers = mapOf(
            "GET /_matrix/client/r0/login" to """{"flows":[{"type":"m.login.password"}]}""",
            "POST /_matrix/client/r0/login" to """{"user_id":"@alice:example.org","access_token":"tok","device_id":"DEV"}""",
            "GET /_matrix/client/r0/room_keys/version" to """{"algorithm":"m.megolm_backup.v1.curve25519-aes-sha2","auth_data":{},"version":"3","count":2}""",
            "GET /_matrix/client/r0/room_keys/keys?version=3" to """{"rooms":{"!a:x":{"sessions":{"s1":{"session_data":{}},"s2":{"session_data":{}}}}}}""")
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answers["${request.method} ${request.path}"]?.let { MockResponse().setBody(it) }
                    ?: MockResponse().setResponseCode(404).setBody("""{"errcode":"M_UNRECOGNIZED"}""")
        }
        // Port 0 lets the system pick a free port, and server.url then carries it into the login.
        start(InetAddress.getByName("127.0.0.1"), 0)
    }
    /**
     * The login flow is fetched, answered by the GET login entry above, before the wizard logs in.
     */
    private val session = runBlocking {
        val authentication = (app.generatedComponent() as AppComponent).authenticationService
        authentication.getLoginFlow(HomeServerConnectionConfig(Uri.parse(server.url("/").toString())))
        authentication.getLoginWizard().login("alice", "secret", "Phone")
    }

    @After
    fun tearDown() = server.shutdown()

    private fun worker(sessionId: String) = TestListenableWorkerBuilder<DownloadBackupKeysWork>(app,
            WorkerParamsFactory.toData(DownloadBackupKeysWork.Params::class.java, DownloadBackupKeysWork.Params(sessionId)))
            .setWorkerFactory(app.workManagerConfiguration.workerFactory).build()

    @Test
    fun downloadsTheLastBackupVersionsKeysToTheCacheAndWaitsForTheSecrets() = runBlocking {
        // Removed first, so the file read after doWork can only hold what this run wrote.
        DownloadBackupKeysWork.BackupKeysFiles.getBackupKeysFile(app).delete()
        val worker = worker(session.sessionId)

        val result = worker.doWork()

        assertTrue(result is ListenableWorker.Result.Success)
        assertTrue(DownloadBackupKeysWork.BackupKeysFiles.getBackupKeysFile(app).readText().contains("\"s2\""))
        assertEquals(DecryptionStep.WaitingForSecrets, worker.cryptoService.decryptionStep().value)
    }

    @Test
    fun failsWithTheReasonWhenItsSessionIsGone() = runBlocking {
        val result = worker("bob-session").doWork()

        assertTrue(result is ListenableWorker.Result.Failure)
        // The failure output is read back with the same Params type, whose lastFailureMessage
        // holds the reason.
        val errorParams = WorkerParamsFactory.fromData(DownloadBackupKeysWork.Params::class.java, result.outputData)
        assertEquals("No session bob-session", errorParams?.lastFailureMessage)
    }
}
