package im.vector.app.features.home.room.detail.timeline

import android.os.Looper
import androidx.fragment.app.Fragment
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.detail.timeline.item.ReactionInfoData
import im.vector.app.features.home.room.detail.timeline.item.ReactionPillUnselected
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Reactions under their message in the room's timeline: counted from the synced `m.reaction`s, the user's own taken back by a tap. */
@RunWith(RobolectricTestRunner::class)
class TimelineReactionsTest {
    private val program = ProgramSession()

    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        program.session.syncService().stop()
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun reactionsShowUnderTheirMessageAndATapTakesTheUsersOwnBack() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Lobby", preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT,
                invitedUserIds = listOf("@bob:localhost")))
        val bob = program.otherAccount("bob")
        runBlocking { bob.roomService().joinRoom(roomId) }
        val room = program.session.getRoom(roomId)!!
        room.sendService().sendEvent("m.room.message", mapOf("msgtype" to "m.text", "body" to "Hello"))
        program.awaitServerEvent(roomId, 0, "m.room.message")
        val messageId = program.serverEvents(roomId).last { it["type"] == "m.room.message" }["event_id"] as String
        // Bob reacts on the server, and so does the user.
        val reaction = """{"m.relates_to":{"rel_type":"m.annotation","event_id":"$messageId","key":"👍"}}"""
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/rooms/$roomId/send/m.reaction/b1")
                .header("Authorization", "Bearer ${bob.sessionParams.credentials.accessToken}")
                .put(reaction.toRequestBody("application/json".toMediaType())).build()).execute().close()
        room.relationService().sendReaction(messageId, "👍")
        program.awaitServerEvent(roomId, 0, "m.reaction")
        program.session.syncService().start()
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
                RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup().also { screen = it }.get()
        val controller = fragment(activity).timelineEventController
        fun row() = controller.adapter.copyOfModels.filterIsInstance<MessageTextItem_>().firstOrNull { it.attributes().informationData.eventId == messageId }
        fun reactions() = row()?.attributes()?.informationData?.reactionsSummary?.reactions

        awaitMain { reactions() == listOf(ReactionInfoData("👍", 2, addedByMe = true)) }

        val before = program.serverEvents(roomId).size
        ReactionPillUnselected(row()!!).invoke("👍")
        program.awaitServerEvent(roomId, before, "m.room.redaction")
        assertEquals(listOf("@bob:localhost"), program.serverEvents(roomId).filter { it["type"] == "m.reaction" && it["content"] != emptyMap<String, Any>() }
                .map { it["sender"] })
        awaitMain { reactions() == listOf(ReactionInfoData("👍", 1, addedByMe = false)) }
    }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun fragment(activity: RoomDetailActivity): BeeperTimelineFragment {
        var found: BeeperTimelineFragment? = null
        awaitMain {
            found = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<BeeperTimelineFragment>().firstOrNull()
            found != null
        }
        return found!!
    }
}
