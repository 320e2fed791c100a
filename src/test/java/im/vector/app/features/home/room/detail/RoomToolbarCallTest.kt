package im.vector.app.features.home.room.detail

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import im.vector.app.features.call.VectorCallActivity
import im.vector.app.features.call.conference.VectorJitsiActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A call asked for on the room screen's toolbar and confirmed: a direct room calls its other member, a room of three
 * starts a conference.
 */
@RunWith(RobolectricTestRunner::class)
class RoomToolbarCallTest {
    private val program = ProgramSession()
    private val session = program.session

    @After
    fun tearDown() {
        program.graph.provideWebRtcCallManager().currentCall?.endCall()
        session.syncService().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun theVoiceCallItemCallsTheOtherMemberOfADirectRoomOnceConfirmed() {
        val bob = program.otherAccount("bob")
        val roomId = runBlocking { session.roomService().createRoom(CreateRoomParams(name = "Bob",
                preset = CreateRoomPreset.PRESET_TRUSTED_PRIVATE_CHAT, invitedUserIds = listOf("@bob:localhost"), isDirect = true)) }
        runBlocking { bob.roomService().joinRoom(roomId) }
        session.syncService().start()
        awaitMain { session.getRoom(roomId)?.membershipService()?.getRoomMember("@bob:localhost")?.membership == Membership.JOIN }
        val before = program.serverEvents(roomId).size

        val screen = askForCall(roomId, "Voice call")

        assertEquals(false, (program.awaitServerEvent(roomId, before, "m.call.invite")["offer"] as Map<*, *>)["sdp"].toString().contains("m=video"))
        assertEquals(VectorCallActivity::class.java.name, shadowOf(program.app).nextStartedActivity.component?.className)
        screen.finish()
    }

    @Test
    fun theVideoCallItemStartsAConferenceInARoomOfThreeOnceConfirmed() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Team"),
                mapOf("@bob:localhost" to ("join" to "Bob"), "@carol:localhost" to ("join" to "Carol")))
        val before = program.serverEvents(roomId).size

        val screen = askForCall(roomId, "Video call")

        assertEquals(false, ((program.awaitServerEvent(roomId, before, "im.vector.modular.widgets")["data"] as Map<*, *>)["isAudioOnly"]))
        awaitMain { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(VectorJitsiActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        screen.finish()
    }

    /** Opens the room's screen, taps the toolbar's item [item] and confirms the call in the dialog it asks. */
    private fun askForCall(roomId: String, item: String): RoomDetailActivity {
        val screen = Robolectric.buildActivity(RoomDetailActivity::class.java,
                RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup().get()
        awaitMain { screen.window.decorView.composeRoot() != null }
        screen.clickNode { node -> node.children.any { item in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return screen
    }
}
