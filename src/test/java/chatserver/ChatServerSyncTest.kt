package chatserver

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import im.vector.app.test.unimplemented
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.MatrixConfiguration
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.failure.Failure
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.pushrules.PushEvents
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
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
    private val server = ChatServer(0, mapOf("alice" to "secret")).start() // a free port
    private val matrix = Matrix(ApplicationProvider.getApplicationContext(), MatrixConfiguration(unimplemented(), false))

    @After
    fun tearDown() = server.stop()

    private suspend fun signIn(user: String, password: String): Session {
        matrix.authenticationService.getLoginFlow(HomeServerConnectionConfig(Uri.parse("http://127.0.0.1:${server.port}/")))
        return matrix.authenticationService.getLoginWizard().login(user, password, "Phone")
    }

    @Test
    fun aSecondAccountsRoomAndMessageReachTheFirstAccountsRoomListThroughItsSync() = runBlocking {
        val refused = runCatching { signIn("alice", "wrong") }.exceptionOrNull()
        assertEquals(403, (refused as Failure.ServerError).httpCode)
        assertEquals("M_FORBIDDEN", refused.error.code)

        // bob's account is made at his first sign-in; he makes a room with alice invited and writes in it
        val bob = signIn("bob", "pass")
        val roomId = bob.roomService().createRoom(CreateRoomParams(name = "Lunch", invitedUserIds = listOf("@alice:localhost")))
        val send = Request.Builder().url("http://127.0.0.1:${server.port}/_matrix/client/r0/rooms/$roomId/send/m.room.message/t1")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}")
                .put("""{"msgtype":"m.text","body":"Noon?"}""".toRequestBody("application/json".toMediaType())).build()
        assertTrue(OkHttpClient().newCall(send).execute().use { it.isSuccessful })

        val alice = signIn("alice", "secret")
        assertEquals("@alice:localhost", alice.myUserId)
        alice.roomService().joinRoom(roomId)
        val pushed = CompletableDeferred<PushEvents>()
        alice.pushRuleService().addPushRuleListener(object : PushRuleService.PushRuleListener {
            override fun onEvents(pushEvents: PushEvents) {
                pushed.complete(pushEvents)
            }
        })
        val firstSync = async(start = CoroutineStart.UNDISPATCHED) { alice.syncService().syncResponses().first() }
        alice.syncService().start()
        val response = withTimeout(20_000) { firstSync.await() }
        // the server's push rules (account data of the same answer) make bob's message notify
        assertEquals(listOf(roomId), withTimeout(5_000) { pushed.await() }.roomIds)
        alice.syncService().stop()

        val events = response.rooms?.join?.get(roomId)?.timeline?.events.orEmpty()
        assertEquals("Lunch", events.single { it.type == "m.room.name" }.content?.get("name"))
        val message = events.single { it.type == "m.room.message" }
        assertEquals("@bob:localhost", message.senderId)
        assertEquals("Noon?", message.content?.get("body"))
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
