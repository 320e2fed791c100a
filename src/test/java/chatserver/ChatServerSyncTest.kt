/*
 * Runs two accounts against the program's local chat server: bob creates a room inviting alice and
 * posts a message with a raw client-API PUT, then alice joins and reads one sync answer. The test
 * checks that answer's timeline and account data, then checks that the same answer was stored, so
 * that alice's room summary and member list reflect it. Order matters: the message exists before
 * alice's sync starts, and the collector listens before start() so the first response is not lost.
 */
package chatserver

import im.vector.app.test.ProgramSession
import im.vector.app.test.otherAccount
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatServerSyncTest {
    private val program = ProgramSession() // alice, signed in through the program's graph
    private val server = program.server

    @After
    fun tearDown() = program.close()

    @Test
    fun aSecondAccountsRoomAndMessageReachTheFirstAccountsRoomListThroughItsSync() = runBlocking {
        // bob's account is made at his first sign-in; he makes a room with alice invited and writes in it
        val bob = program.otherAccount("bob")
        val roomId = bob.roomService().createRoom(CreateRoomParams(name = "Lunch", invitedUserIds = listOf("@alice:localhost")))
        val send = Request.Builder().url("http://127.0.0.1:${server.port}/_matrix/client/r0/rooms/$roomId/send/m.room.message/t1")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}")
                .put("""{"msgtype":"m.text","body":"Noon?"}""".toRequestBody("application/json".toMediaType())).build()
        assertTrue(OkHttpClient().newCall(send).execute().use { it.isSuccessful })

        val alice = program.session
        assertEquals("@alice:localhost", alice.myUserId)
        alice.roomService().joinRoom(roomId)
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // waiting on syncResponses when start() runs; a lazily started collector could miss the
        // first answer.
        val firstSync = async(start = CoroutineStart.UNDISPATCHED) { alice.syncService().syncResponses().first() }
        alice.syncService().start()
        // Fails the test after 20 seconds if no sync answer arrives.
        val response = withTimeout(20_000) { firstSync.await() }
        alice.syncService().stop()

        // A missing rooms, join entry or timeline becomes an empty list, so the single() checks
        // below fail with an assertion-style error instead of a null dereference.
        val events = response.rooms?.join?.get(roomId)?.timeline?.events.orEmpty()
        assertEquals("Lunch", events.single { it.type == "m.room.name" }.content?.get("name"))
        val message = events.single { it.type == "m.room.message" }
        assertEquals("@bob:localhost", message.senderId)
        assertEquals("Noon?", message.content?.get("body"))
        // last() because alice's membership can appear more than once in the timeline, for example
        // invite then join; only the latest must be join.
        assertEquals("join", events.last { it.stateKey == "@alice:localhost" }.content?.get("membership"))
        assertTrue(response.accountData?.events.orEmpty().any { it.type == "m.push_rules" })

        // the answer went into alice's session store: her room list has the room with its name and last message
        val summary = alice.roomService().getRoomSummaries(roomSummaryQueryParams { memberships = listOf(Membership.JOIN) }).single()
        assertEquals(roomId, summary.roomId)
        assertEquals("Lunch", summary.displayName)
        assertEquals("Noon?", summary.latestEvent?.root?.content?.get("body"))
        assertEquals("bob", alice.roomService().getRoom(roomId)!!.membershipService().getRoomMember("@bob:localhost")?.displayName)
    }
}
