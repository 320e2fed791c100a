/*
 * Checks that DefaultLeaveRoomTask sends a room leave to a MockWebServer, once with a reason and
 * once without, and compares the two recorded requests in the order they were made. The Retrofit
 * client is built on RoomSummaryStore against the server's root URL, and the session context
 * ignores global errors.
 */
package org.gallarel.android.sdk.internal.session.room.membership.leaving

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import app.factories.SessionContext
import app.room.leave.LeaveRoomTask
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.failure.GlobalError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import roomfactory.RoomSummaryStore

class DefaultLeaveRoomTaskTest {
    private val server = MockWebServer().apply { start() }
    private val roomApi = RetrofitFactory(JsonAdapters.moshi)
            .create(OkHttpClient(), server.url("/").toString())
            .create(RoomSummaryStore::class.java)
    private val task = DefaultLeaveRoomTask(roomApi, object : SessionContext {
        override fun handleGlobalError(globalError: GlobalError) = Unit
    })

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun postsTheLeaveWithItsReasonAndLeavesOutAMissingOne() = runBlocking {
        // Each execute uses up one queued answer, so one answer is queued for each of the two
        // calls.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))

        task.execute(LeaveRoomTask.Params("!room:example.org", "moving on"))
        task.execute(LeaveRoomTask.Params("!room:example.org", null))

        val first = server.takeRequest()
        assertEquals("POST", first.method)
        assertEquals("/_matrix/client/r0/rooms/!room:example.org/leave", first.path)
        assertEquals("""{"reason":"moving on"}""", first.body.readUtf8())
        // A null reason leaves the field out instead of sending "reason": null, so the second body
        // is the bare empty object.
        assertEquals("{}", server.takeRequest().body.readUtf8())
    }
}
