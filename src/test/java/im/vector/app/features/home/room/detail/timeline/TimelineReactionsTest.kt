package im.vector.app.features.home.room.detail.timeline

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.timeline.item.MessageTextItem_
import im.vector.app.features.home.room.detail.timeline.item.ReactionInfoData
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.composeRoot
import im.vector.app.test.find
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Reactions under their message in the room's timeline: counted from the synced `m.reaction`s, the user's own taken back
 * by a tap on its pill. Bob makes the room on the chat server stand-in; alice's program from the launcher syncs it and home opens it.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineReactionsTest {
    private val program = ProgramSession()

    private var home: ActivityController<HomeActivity>? = null
    private var screen: ActivityController<RoomDetailActivity>? = null

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        home?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun reactionsShowUnderTheirMessageAndATapTakesTheUsersOwnBack() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf(program.session.myUserId)))
                    .also { program.session.roomService().joinRoom(it) }
        }
        val messageId = program.sendMessageOnServer(bob, roomId, "m1", """{"msgtype":"m.text","body":"Hello"}""")
        // Bob reacts, and so does alice (from this device, before the program starts again).
        val reaction = """{"m.relates_to":{"rel_type":"m.annotation","event_id":"$messageId","key":"👍"}}"""
        program.sendMessageOnServer(bob, roomId, "b1", reaction, "m.reaction")
        program.sendMessageOnServer(program.session, roomId, "a1", reaction, "m.reaction")
        home = program.startFromLauncher()
        val activity = home!!.get().openRoom("Lobby").also { screen = it }.get()
        val controller = fragment(activity).timelineEventController
        fun row() = controller.adapter.copyOfModels.filterIsInstance<MessageTextItem_>().firstOrNull { it.attributes().informationData.eventId == messageId }
        fun reactions() = row()?.attributes()?.informationData?.reactionsSummary?.reactions

        awaitMain { reactions() == listOf(ReactionInfoData("👍", 2, addedByMe = true)) }

        val before = program.serverEvents(roomId).size
        val pills = activity.awaitTimelineRow { it === row() }.findViewById<ComposeView>(R.id.messageContentView)!!.composeRoot()!!
        pills.semanticsOwner.unmergedRootSemanticsNode.find { SemanticsActions.OnClick in it.config && "👍" in it.texts() }!!
                .config[SemanticsActions.OnClick].action!!.invoke()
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
