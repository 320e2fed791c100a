/*
 * Signs alice in through ChatServices, asks RegistrationProvider for the app-service HTTP client
 * and inspects the recorded traffic. It expects two requests in order: who-am-I on the API host
 * with the session token, then a registration PUT on the registration host with the api_token from
 * that answer. The returned client is then expected to send the registration's as_token.
 */
package com.fenlavel.api

import com.fenlavel.sms.RegistrationType
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SMS bridge's registration for the program's session, signed in on the chat service's servers. */
@RunWith(RobolectricTestRunner::class)
class RegistrationProviderTest {
    private val services = ChatServices()
    /**
     * signIn drains its own requests, so requests() later returns only those this test causes.
     */
    private val session = services.signIn()

    @After
    fun tearDown() = services.close()

    @Test
    fun appServiceClientCarriesTheRegistrationToken() = runBlocking {
        // Answers are keyed by method and path and must be in place before the call, since any
        // other path gets an empty object.
        services.answers["GET /whoami"] = """{"user":{"asmuxData":{"api_token":"asmux-token"},"bridges":{}},"userInfo":{"username":"alice"}}"""
        services.answers["PUT /_matrix/asmux/appservice/alice/androidsms"] = """{"id":"sms","as_token":"as-token","hs_token":"hs","url":"u",
            "sender_localpart":"bot","namespaces":{"users":[],"aliases":[]}}"""

        val client = RegistrationProvider(session).getAppServicesHttpClient(RegistrationType.AsmuxRegistration)!!

        // requests() waits up to 100 ms for each next request; destructuring takes the first two.
        val (whoAmI, registration) = services.requests()
        assertEquals("GET /whoami HTTP/1.1 api.chat.example", "${whoAmI.requestLine} ${whoAmI.getHeader("Host")}")
        assertEquals("Bearer session-token", whoAmI.getHeader("Authorization"))
        assertEquals("PUT /_matrix/asmux/appservice/alice/androidsms HTTP/1.1 asmux.chat.example",
                "${registration.requestLine} ${registration.getHeader("Host")}")
        assertEquals("Bearer asmux-token", registration.getHeader("Authorization"))
        assertEquals("""{"push":false}""", registration.body.readUtf8())

        // Any https URL reaches the tunnel; only the Authorization header is checked.
        client.newCall(Request.Builder().url("https://api.chat.example/ping").build()).execute().close()
        assertEquals("Bearer as-token", services.requests().single().getHeader("Authorization"))
    }
}
