/*
 * Runs the graph's authentication service against a local ChatServer that has one account, alice.
 * A wrong password must surface as Failure.ServerError with 403 and M_FORBIDDEN, and no session
 * may be stored. The server's address reaches the service only through getLoginFlow, which
 * therefore runs before getLoginWizard.
 */
package org.gallarel.android.sdk.internal.auth

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import chatserver.ChatServer
import im.vector.app.VectorApplication
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.failure.Failure
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The program's sign-in (its graph's AuthenticationService) refused by the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DefaultAuthenticationServiceTest {
    private val server = ChatServer(0, mapOf("alice" to "secret")).start()
    private val service = (ApplicationProvider.getApplicationContext<VectorApplication>().generatedComponent() as AppComponent).authenticationService

    @After
    fun tearDown() = server.stop()

    @Test
    fun aRefusedPasswordFailsWithTheServerErrorAndStoresNothing() = runBlocking {
        // The port is read back from the started server to build the address.
        service.getLoginFlow(HomeServerConnectionConfig(Uri.parse("http://127.0.0.1:${server.port}/")))

        try {
            service.getLoginWizard().login("alice", "wrong", "Phone")
            // Reached only if login returns; any failure other than Failure.ServerError is not
            // caught here and also fails the test.
            fail("login should fail")
        } catch (failure: Failure.ServerError) {
            assertEquals(403, failure.httpCode)
            assertEquals("M_FORBIDDEN", failure.error.code)
        }
        // Both checks read the stored sessions, so a refused login must leave them empty.
        assertFalse(service.hasAuthenticatedSessions())
        assertNull(service.getLastAuthenticatedSession())
    }
}
