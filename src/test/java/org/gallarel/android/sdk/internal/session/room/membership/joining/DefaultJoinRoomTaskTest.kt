/*
 * Checks the HTTP request the join task sends, using a room API built by the program's Retrofit
 * factory over a MockWebServer. Joining an alias is a POST: the path escapes the leading hash and
 * repeats server_name once for each server, and the reason is the body's only field. The session
 * context ignores global errors.
 */
package org.gallarel.android.sdk.internal.session.room.membership.joining

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import join.RoomJoiner
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.GlobalError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import roomfactory.RoomSummaryStore

class DefaultJoinRoomTaskTest {
    private val server = MockWebServer().apply { start() }
    private val roomApi = RetrofitFactory(JsonAdapters.moshi)
            .create(OkHttpClient(), server.url("/").toString())
            .create(RoomSummaryStore::class.java)
    private val task = DefaultJoinRoomTask(roomApi, object : SessionContext {
        override fun handleGlobalError(globalError: GlobalError) = Unit
    })

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun joinsTheAliasThroughEachServerWithTheReason() = runBlocking {
        // A reply with a room id lets the task complete; only the request is asserted.
        server.enqueue(MockResponse().setBody("""{"room_id":"!room:example.org"}"""))

        task.execute(RoomJoiner.Params("#chat:example.org", "hello", listOf("a.example", "b.example")))

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The hash is sent as %23 because a raw # would start a URL fragment, and the servers keep
        // their given order.
        assertEquals("/_matrix/client/r0/join/%23chat:example.org?server_name=a.example&server_name=b.example", request.path)
        assertEquals("""{"reason":"hello"}""", request.body.readUtf8())
    }
}
