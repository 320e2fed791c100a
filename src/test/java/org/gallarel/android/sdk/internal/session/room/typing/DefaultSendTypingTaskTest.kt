package org.gallarel.android.sdk.internal.session.room.typing

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.failure.GlobalError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import roomfactory.RoomSummaryStore

class DefaultSendTypingTaskTest {
    private val server = MockWebServer()
    private val globalErrors = mutableListOf<GlobalError>()
    private lateinit var task: DefaultSendTypingTask

    @Before
    fun setUp() {
        server.start()
        val roomApi = RetrofitFactory(JsonAdapters.moshi)
                .create(OkHttpClient(), server.url("/").toString())
                .create(RoomSummaryStore::class.java)
        task = DefaultSendTypingTask(roomApi, "@alice:example.org", object : SessionContext {
            override fun handleGlobalError(globalError: GlobalError) {
                globalErrors.add(globalError)
            }
        })
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun sendsTypingStateOfTheUserToTheRoom() = runBlocking {
        server.enqueue(MockResponse().setBody("{}"))

        task.execute(SendTypingTask.Params("!room:example.org", isTyping = true, typingTimeoutMillis = 5000))

        val request = server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/_matrix/client/r0/rooms/!room:example.org/typing/@alice:example.org", request.requestUrl!!.encodedPath
                .let { java.net.URLDecoder.decode(it, "UTF-8") })
        assertEquals("""{"typing":true,"timeout":5000}""", request.body.readUtf8())
        assertEquals(emptyList<GlobalError>(), globalErrors)
    }

    @Test
    fun refusedTokenBecomesServerErrorAndIsReportedToTheSession() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401)
                .setBody("""{"errcode":"M_UNKNOWN_TOKEN","error":"Unknown token","soft_logout":true}"""))

        try {
            task.execute(SendTypingTask.Params("!room:example.org", isTyping = false))
            fail("the task should have thrown")
        } catch (failure: Failure.ServerError) {
            assertEquals(401, failure.httpCode)
            assertEquals("M_UNKNOWN_TOKEN", failure.error.code)
        }
        assertEquals("""{"typing":false}""", server.takeRequest().body.readUtf8())
        assertEquals(listOf(GlobalError.InvalidToken(softLogout = true)), globalErrors)
    }
}
