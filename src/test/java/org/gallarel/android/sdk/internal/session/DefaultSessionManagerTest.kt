package org.gallarel.android.sdk.internal.session

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import im.vector.app.test.unimplemented
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultSessionManagerTest {
    private val server = MockWebServer().apply { start() }
    private val manager = DefaultSessionManager(RuntimeEnvironment.getApplication(), Lazy { OkHttpClient() }, RetrofitFactory(JsonAdapters.moshi), unimplemented())

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theStoredAccountGetsOneSessionWhoseRequestsCarryItsAccessToken() = runBlocking {
        val params = SessionParams(Credentials("@alice:example.org", "tok", "DEV"), server.url("/").toString())
        server.enqueue(MockResponse().setBody("""{"irc":{},"gitter":{}}"""))

        val session = manager.getOrCreateSession(params)
        val protocols = session.thirdPartyService().getThirdPartyProtocols()

        assertSame(session, manager.getOrCreateSession(params.copy()))
        assertEquals("@alice:example.org", session.myUserId)
        assertEquals(setOf("irc", "gitter"), protocols)
        val request = server.takeRequest()
        assertEquals("/_matrix/client/r0/thirdparty/protocols", request.path)
        assertEquals("Bearer tok", request.getHeader("Authorization"))
    }
}
