/*
 * Checks that MessageInformationDataFactory takes a sender's name and avatar from the room's
 * member state in the local store. Bob joins alice's room and sets his member event with a name
 * and avatar through a raw HTTP PUT made as bob. Alice's sync is then started, and the test waits
 * until her store has bob's avatar. Only then is the factory built from the graph and the session
 * and asked about two events. A known member gets his name and avatar, while an unknown sender's
 * member name is the bare user id.
 */
package im.vector.app.features.home.room.detail.timeline.helper

import app.di3.AppComponent
import im.vector.app.core.resources.LocaleProvider
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactoryParams
import im.vector.app.features.home.room.detail.timeline.style.TimelineLayoutSettingsProvider
import im.vector.app.features.home.room.detail.timeline.style.TimelineMessageLayoutFactory
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.gallarel.android.sdk.api.session.room.timeline.TimelineEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sender shown on a timeline row, made as the room screen's injector makes it, from the graph's singletons and the
 * signed-in session, whose store has the room's members as the sync brought them from the chat server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessageInformationDataFactoryTest {
    private val program = ProgramSession()
    /**
     * Held so that tearDown can stop the sync it starts.
     */
    private val session = program.session

    @After
    fun tearDown() {
        session.syncService().stop()
        program.close()
    }

    @Test
    fun theSenderIsShownWithTheirNameAndAvatarInTheRoom() {
        // Bob joins alice's room (trusted: invited users may change its state) and takes a name and an avatar in it.
        val roomId = runBlocking { session.roomService().createRoom(CreateRoomParams(name = "Room",
                preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT, invitedUserIds = listOf("@bob:localhost"))) }
        val bob = program.otherAccount("bob")
        runBlocking { bob.roomService().joinRoom(roomId) }
        // The member state is written straight to the server's client API with bob's access token,
        // so alice learns of it only through sync.
        val member = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/rooms/$roomId/state/m.room.member/@bob:localhost")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}")
                .put("""{"membership":"join","displayname":"Bob","avatar_url":"mxc://localhost/bob"}""".toRequestBody("application/json".toMediaType())).build()
        // The response is closed unread; the wait after the sync tells whether the change arrived.
        OkHttpClient().newCall(member).execute().close()
        // Sync starts only after the change, so it brings bob's name and avatar.
        session.syncService().start()
        // Waits on the avatar URL, which comes in the same member event as the name.
        awaitMain { session.getRoom(roomId)?.membershipService()?.getRoomMember("@bob:localhost")?.avatarUrl != null }

        val graph = program.graph
        val preferences = graph.getVectorPreferences()
        val factory = MessageInformationDataFactory(session, preferences, AppComponent.provideDateFormatter(graph),
                TimelineMessageLayoutFactory(session, TimelineLayoutSettingsProvider(preferences), LocaleProvider(graph.resources2), graph.resources2,
                        preferences), ReactionsSummaryFactory())
        // Both events are in the same room and differ only in sender.
        fun params(sender: String) = TimelineItemFactoryParams(TimelineEvent(Event(type = "m.room.message", eventId = "\$e",
                content = mapOf("body" to "hi"), originServerTs = 1_000L, senderId = sender, roomId = roomId), "\$e"))

        val fromBob = factory.create(params("@bob:localhost"))
        val fromCarol = factory.create(params("@carol:localhost"))

        assertEquals("Bob", fromBob.memberName)
        assertEquals("mxc://localhost/bob", fromBob.avatarUrl)
        assertEquals("Bob", fromBob.matrixItem.displayName)
        // Carol is no member of the room, so her member name is her full user id.
        assertEquals("@carol:localhost", fromCarol.memberName)
    }
}
