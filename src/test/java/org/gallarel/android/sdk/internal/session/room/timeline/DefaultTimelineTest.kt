/*
 * Runs one end-to-end scenario on a ProgramSession, which provides a session and a server with a
 * port. A room is created, filled with 25 messages sent directly over HTTP, and synced. Its
 * timeline is then watched through a listener that keeps the latest snapshot. The checks depend on
 * each other and run in order: the first window, paging back to the room's creation, and then the
 * echo of a sent message.
 */
package org.gallarel.android.sdk.internal.session.room.timeline

import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.serverEvents
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.timeline.Timeline
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room's timeline in the program's session: the synced events, older pages from the server, a sent message's echo. */
@RunWith(RobolectricTestRunner::class)
class DefaultTimelineTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        program.session.syncService().stop()
        program.close()
    }

    @Test
    fun theTimelineShowsTheSyncedMessagesLoadsOlderOnesAndEchoesASentOne() {
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        (1..25).forEach { sendOnServer(roomId, "m$it") }
        // All 25 messages are on the server before sync starts, so they are already stored when
        // the first sync answer comes.
        program.session.syncService().start()
        awaitMain { program.session.getRoom(roomId) != null }
        val room = program.session.getRoom(roomId)!!
        // initialSize 10 limits the first snapshot to the ten newest events, which is what the
        // first check expects.
        val timeline = room.timelineService().createTimeline(null, TimelineSettings(initialSize = 10))
        var shown = emptyList<TimelineEvent>()
        timeline.addListener(object : Timeline.Listener {
            override fun onTimelineUpdated(snapshot: List<TimelineEvent>) {
                // The listener keeps only the latest snapshot, and the awaitMain conditions below
                // read that snapshot.
                shown = snapshot
            }
        })
        timeline.start(null)

        // the newest ten of what the sync stored (its last 20 events)
        awaitMain { shown.lastOrNull()?.body() == "m25" }
        assertEquals((16..25).map { "m$it" }, shown.map { it.body() })
        assertTrue(timeline.hasMoreToLoad(Timeline.Direction.BACKWARDS))

        // scrolling up past what the store holds loads the older pages from the server, down to the room's creation
        val all = runBlocking { timeline.awaitPaginate(Timeline.Direction.BACKWARDS, 100) }
        assertEquals("m.room.create", all.first().root.type)
        // mapNotNull drops the state events, which have no body, and leaves exactly the 25
        // messages in order.
        assertEquals((1..25).map { "m$it" }, all.mapNotNull { it.body() })
        assertFalse(timeline.hasMoreToLoad(Timeline.Direction.BACKWARDS))

        // a sent message shows at once, unsent under a local id, then under the server's id
        room.sendService().sendEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to "hello"))
        awaitMain { shown.last().body() == "hello" }
        // The echo first shows with no originServerTs, so waiting for one waits for the server's
        // copy to replace the local one.
        awaitMain { shown.last().root.originServerTs != null }
        val sent = shown.last()
        assertEquals(program.session.myUserId, sent.root.senderId)
        // The echo's id must be the id of the last event the server stored for the room.
        assertEquals(program.serverEvents(roomId).last()["event_id"], sent.eventId)
        // Exactly one hello shows, because the synced event replaces the echo rather than
        // appearing beside it.
        assertEquals(1, shown.count { it.body() == "hello" })
        timeline.dispose()
    }

    /**
     * Reads the body field of the raw content, so state events and other events without a body
     * give null.
     */
    private fun TimelineEvent.body() = root.content?.get("body") as String?

    private fun sendOnServer(roomId: String, body: String) {
        // The message is sent directly with the session's own access token, bypassing the SDK. Its
        // body doubles as the transaction id, so m1 through m25 are 25 distinct transactions.
        val request = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/rooms/$roomId/send/m.room.message/$body")
                .header("Authorization", "Bearer ${program.session.sessionParams.credentials.accessToken}")
                .put("""{"msgtype":"m.text","body":"$body"}""".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }
}
