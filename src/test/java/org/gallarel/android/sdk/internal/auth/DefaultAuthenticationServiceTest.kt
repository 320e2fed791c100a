package org.gallarel.android.sdk.internal.auth

import android.net.Uri
import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.session.params.SessionParamsStore
import dagger.Lazy
import im.vector.app.test.unimplemented
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.internal.SessionManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultAuthenticationServiceTest {
    private val server = MockWebServer().apply { start() }
    private val stored = mutableListOf<SessionParams>()
    private val store = object : SessionParamsStore {
        override fun get(sessionId: String) = stored.firstOrNull { it.userId == sessionId }
        override fun getLast() = stored.lastOrNull()
        override suspend fun save(sessionParams: SessionParams) {
            stored += sessionParams
        }
    }
    private val builtFor = mutableListOf<SessionParams>()
    private val session = unimplemented<Session>()
    private val service = DefaultAuthenticationService(
            Lazy { OkHttpClient() },
            RetrofitFactory(JsonAdapters.moshi),
            store,
            object : SessionManager {
                override fun getOrCreateSession(sessionParams: SessionParams): Session {
                    builtFor += sessionParams
                    return session
                }

                override fun sessionComponent(sessionId: String) = null
            }
    )
    private val homeServerUrl = server.url("/").toString()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun signsInWithThePasswordAndStoresTheCredentialsAsTheSession() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"flows":[{"type":"m.login.password"},{"type":"m.login.sso"}]}"""))
        server.enqueue(MockResponse().setBody("""{"user_id":"@alice:example.org","access_token":"tok","device_id":"DEV"}"""))

        val flow = service.getLoginFlow(HomeServerConnectionConfig(Uri.parse(homeServerUrl)))
        val result = service.getLoginWizard().login("alice", "secret", "Phone")

        assertEquals(listOf("m.login.password", "m.login.sso"), flow.supportedLoginTypes)
        assertEquals("/_matrix/client/r0/login", server.takeRequest().path)
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/_matrix/client/r0/login", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("m.login.password", body.getString("type"))
        assertEquals("alice", body.getJSONObject("identifier").getString("user"))
        assertEquals("m.id.user", body.getJSONObject("identifier").getString("type"))
        assertEquals("secret", body.getString("password"))
        assertEquals("Phone", body.getString("initial_device_display_name"))
        val expected = SessionParams(Credentials("@alice:example.org", "tok", "DEV"), homeServerUrl)
        assertEquals(listOf(expected), stored)
        assertEquals(listOf(expected), builtFor)
        assertSame(session, result)
        assertTrue(service.hasAuthenticatedSessions())
    }

    @Test
    fun aRefusedPasswordFailsWithTheServerErrorAndStoresNothing() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"flows":[{"type":"m.login.password"}]}"""))
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"errcode":"M_FORBIDDEN","error":"Invalid password"}"""))
        service.getLoginFlow(HomeServerConnectionConfig(Uri.parse(homeServerUrl)))

        try {
            service.getLoginWizard().login("alice", "wrong", "Phone")
            fail("login should fail")
        } catch (failure: Failure.ServerError) {
            assertEquals(403, failure.httpCode)
            assertEquals("M_FORBIDDEN", failure.error.code)
        }
        assertTrue(stored.isEmpty())
        assertNull(service.getLastAuthenticatedSession())
    }
}
