package com.fenlavel.api

import com.fenlavel.sms.RegistrationType
import im.vector.app.test.unimplemented
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.session.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationProviderTest {
    private val tunnel = HttpsTunnel("api.chat.example", "asmux.chat.example")
    private val session = object : Session by unimplemented<Session>() {
        override val myUserId = "@alice:chat.example"
        override val sessionParams =
            SessionParams(Credentials(myUserId, "session-token", "DEVICE"), "https://matrix.chat.example")
    }

    @After
    fun tearDown() = tunnel.close()

    @Test
    fun appServiceClientCarriesTheRegistrationToken() = runBlocking {
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse().setBody(
            """{"user":{"asmuxData":{"api_token":"asmux-token"},"bridges":{}},"userInfo":{"username":"alice"}}"""))
        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse().setBody(
            """{"id":"sms","as_token":"as-token","hs_token":"hs","url":"u","sender_localpart":"bot",
               "namespaces":{"users":[],"aliases":[]}}"""))

        val client = RegistrationProvider(session).getAppServicesHttpClient(RegistrationType.AsmuxRegistration)!!

        assertEquals("CONNECT api.chat.example:443 HTTP/1.1", tunnel.server.takeRequest().requestLine)
        val whoAmI = tunnel.server.takeRequest()
        assertEquals("GET /whoami HTTP/1.1", whoAmI.requestLine)
        assertEquals("Bearer session-token", whoAmI.getHeader("Authorization"))
        assertEquals("CONNECT asmux.chat.example:443 HTTP/1.1", tunnel.server.takeRequest().requestLine)
        val registration = tunnel.server.takeRequest()
        assertEquals("PUT /_matrix/asmux/appservice/alice/androidsms HTTP/1.1", registration.requestLine)
        assertEquals("Bearer asmux-token", registration.getHeader("Authorization"))
        assertEquals("""{"push":false}""", registration.body.readUtf8())

        tunnel.tunnel()
        tunnel.server.enqueue(MockResponse())
        client.newCall(Request.Builder().url("https://api.chat.example/ping").build()).execute().close()
        tunnel.server.takeRequest()
        assertEquals("Bearer as-token", tunnel.server.takeRequest().getHeader("Authorization"))
    }
}
