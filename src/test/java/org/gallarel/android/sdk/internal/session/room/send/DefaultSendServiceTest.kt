package org.gallarel.android.sdk.internal.session.room.send

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.api.session.room.model.message.PollType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import roomfactory.RoomSummaryStore
import java.util.concurrent.TimeUnit

class DefaultSendServiceTest {
    private val server = MockWebServer().apply { start() }
    private val sendService = DefaultSendService(
            "!room:example.org",
            RetrofitFactory(JsonAdapters.moshi).create(OkHttpClient(), server.url("/").toString()).create(RoomSummaryStore::class.java),
            object : SessionContext {
                override fun handleGlobalError(globalError: GlobalError) = Unit
            },
            CoroutineScope(Dispatchers.IO)
    )

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aPollIsSentAsAPollStartWithItsQuestionKindAndAnswers() {
        server.enqueue(MockResponse().setBody("""{"event_id":"${'$'}poll"}"""))

        sendService.sendPoll(PollType.UNDISCLOSED, "Lunch?", listOf("Pizza", "Soup"))

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PUT", request.method)
        assertTrue(request.path!!.startsWith("/_matrix/client/r0/rooms/!room:example.org/send/org.matrix.msc3381.poll.start/"))
        @Suppress("UNCHECKED_CAST")
        val poll = (JsonAdapters.moshi.adapter(Map::class.java).fromJson(request.body.readUtf8()) as Map<String, Any>)["org.matrix.msc3381.poll.start"] as Map<String, Any>
        assertEquals(mapOf("org.matrix.msc1767.text" to "Lunch?"), poll["question"])
        assertEquals("org.matrix.msc3381.poll.undisclosed", poll["kind"])
        assertEquals(listOf("Pizza", "Soup"), (poll["answers"] as List<Map<String, Any>>).map { it["org.matrix.msc1767.text"] })
    }
}
