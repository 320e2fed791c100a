package org.gallarel.android.sdk.api

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import im.vector.app.test.unimplemented
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatrixStoresTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun newMatrix() = Matrix(ApplicationProvider.getApplicationContext(), MatrixConfiguration(unimplemented(), false))

    @Test
    fun aSignedInSessionIsRestoredFromTheAuthStoreByTheNextMatrix() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"flows":[{"type":"m.login.password"}]}"""))
        server.enqueue(MockResponse().setBody("""{"user_id":"@alice:example.org","access_token":"tok","device_id":"DEV"}"""))
        val first = newMatrix()
        assertNull(first.authenticationService.getLastAuthenticatedSession())

        first.authenticationService.getLoginFlow(HomeServerConnectionConfig(Uri.parse(server.url("/").toString())))
        val signedIn = first.authenticationService.getLoginWizard().login("alice", "secret", "Phone")

        val restored = newMatrix().authenticationService.getLastAuthenticatedSession()
        assertNotNull(restored)
        assertEquals("@alice:example.org", restored!!.myUserId)
        assertEquals(signedIn.sessionId, restored.sessionId)
        assertEquals("tok", restored.sessionParams.credentials.accessToken)
        assertEquals(server.url("/").toString(), restored.sessionParams.homeServerUrl)
    }

    @Test
    fun theServersSignedInToAreKeptOnceEachInTheGlobalStore() {
        val first = newMatrix()
        first.homeServerHistoryService.addHomeServerToHistory("https://a.example.org")
        first.homeServerHistoryService.addHomeServerToHistory("https://b.example.org")
        first.homeServerHistoryService.addHomeServerToHistory("https://a.example.org")

        assertEquals(listOf("https://a.example.org", "https://b.example.org"), newMatrix().homeServerHistoryService.getKnownServersUrls())
    }
}
