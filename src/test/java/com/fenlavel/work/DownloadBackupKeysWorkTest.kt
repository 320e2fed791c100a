package com.fenlavel.work

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.session.params.SessionParamsStore
import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import dagger.Lazy
import im.vector.app.test.unimplemented
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.internal.auth.db.RealmSessionParamsStore
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.gallarel.android.sdk.internal.worker.MatrixWorkerFactory
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DownloadBackupKeysWorkTest {
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val aliceSession = RealmSessionParamsStore.createSessionId("@alice:example.org", "DEV")
    private val params = SessionParams(Credentials("@alice:example.org", "tok", "DEV"), server.url("/").toString())
    private val store = object : SessionParamsStore {
        override fun get(sessionId: String) = params.takeIf { sessionId == aliceSession }
        override fun getLast() = params
        override suspend fun save(sessionParams: SessionParams) = Unit
    }
    private val workerFactory = MatrixWorkerFactory(DefaultSessionManager(context, Lazy { OkHttpClient() }, RetrofitFactory(JsonAdapters.moshi), store))

    @After
    fun tearDown() = server.shutdown()

    private fun worker(sessionId: String) = workerFactory.createWorker(context, DownloadBackupKeysWork::class.java.name, WorkerParameters(
            UUID.randomUUID(), WorkerParamsFactory.toData(DownloadBackupKeysWork.Params::class.java, DownloadBackupKeysWork.Params(sessionId)),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), workerFactory, unimplemented(), unimplemented()
    )) as DownloadBackupKeysWork

    @Test
    fun downloadsTheLastBackupVersionsKeysToTheCacheAndWaitsForTheSecrets() = runBlocking {
        DownloadBackupKeysWork.BackupKeysFiles.getBackupKeysFile(context).delete()
        server.enqueue(MockResponse().setBody("""{"algorithm":"m.megolm_backup.v1.curve25519-aes-sha2","auth_data":{},"version":"3","count":2}"""))
        server.enqueue(MockResponse().setBody("""{"rooms":{"!a:x":{"sessions":{"s1":{"session_data":{}},"s2":{"session_data":{}}}}}}"""))
        val worker = worker(aliceSession)

        val result = worker.doWork()

        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals("/_matrix/client/r0/room_keys/version", server.takeRequest().path)
        val keysRequest = server.takeRequest()
        assertEquals("/_matrix/client/r0/room_keys/keys?version=3", keysRequest.path)
        assertEquals("Bearer tok", keysRequest.getHeader("Authorization"))
        assertTrue(DownloadBackupKeysWork.BackupKeysFiles.getBackupKeysFile(context).readText().contains("\"s2\""))
        assertEquals(DecryptionStep.WaitingForSecrets, worker.cryptoService.decryptionStep().value)
    }

    @Test
    fun failsWithTheReasonWhenItsSessionIsGone() = runBlocking {
        val result = worker("bob-session").doWork()

        assertTrue(result is ListenableWorker.Result.Failure)
        val errorParams = WorkerParamsFactory.fromData(DownloadBackupKeysWork.Params::class.java, result.outputData)
        assertEquals("No session bob-session", errorParams?.lastFailureMessage)
    }
}
