package org.gallarel.android.sdk.internal.crypto

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import dagger.Lazy
import im.vector.app.test.unimplemented
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class NoEngineCryptoServiceTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    private val keysBackup = DefaultSessionManager(RuntimeEnvironment.getApplication(), Lazy { OkHttpClient() }, RetrofitFactory(JsonAdapters.moshi), unimplemented())
            .getOrCreateSession(SessionParams(Credentials("@alice:example.org", "tok", "DEV"), server.url("/").toString()))
            .cryptoService().keysBackupService()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun readsAndDeletesTheServersBackupVersion() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"algorithm":"m.megolm_backup.v1.curve25519-aes-sha2","auth_data":{"public_key":"abc"},"version":"3","count":2}"""))
        server.enqueue(MockResponse().setBody("{}"))

        val version = keysBackup.getCurrentVersion()!!
        keysBackup.deleteBackup(version.version)

        assertEquals("3", version.version)
        assertEquals(mapOf("public_key" to "abc"), version.authData)
        assertEquals("/_matrix/client/r0/room_keys/version", server.takeRequest().path)
        val delete = server.takeRequest()
        assertEquals("DELETE /_matrix/client/r0/room_keys/version/3", "${delete.method} ${delete.path}")
    }

    @Test
    fun noBackupOnTheServerIsNull() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"errcode":"M_NOT_FOUND","error":"No current backup version"}"""))

        assertNull(keysBackup.getCurrentVersion())
    }
}
