/*
 * Checks that a Jitsi widget, put into a room's state by another account, becomes a timeline row
 * that opens VectorJitsiActivity. Bob creates the room and alice's session joins it before the
 * program starts from the launcher, so her own sync brings both the membership and the widget. The
 * widget reaches the server by a raw PUT of a state event. The activity started from the row is
 * then built for real, and its text is looked up with find, a recursive search of the view tree.
 */
package im.vector.app.features.call.conference

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.timeline.item.WidgetTileTimelineItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A conference that bob started in a room (its Jitsi widget, sent by his client to the chat server stand-in), joined by
 * alice: her program, started from the launcher, brings the room and the widget by its own sync; the widget's row in
 * the room's timeline opens the conference screen on bob's conference.
 */
@RunWith(RobolectricTestRunner::class)
class VectorJitsiActivityTest {

    @Test
    fun theRowOfAConferenceStartedInARoomOpensTheConferenceScreenOnIt() {
        ProgramSession().use { program ->
            val bob = program.otherAccount("bob")
            val roomId = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Team", invitedUserIds = listOf(program.session.myUserId))) }
            runBlocking { program.session.roomService().joinRoom(roomId) }
            // The state event type is im.vector.modular.widgets with state key jitsi_bob. The
            // domain and conferenceId in its data are the values the conference screen must show
            // at the end.
            program.askServer(bob, "PUT", "rooms/$roomId/state/im.vector.modular.widgets/jitsi_bob", """{"type":"jitsi","name":"Jitsi",
                    "url":"https://meet.example.org/bobsconference","data":{"domain":"meet.example.org","conferenceId":"bobsconference","isAudioOnly":true}}""")
            val home = program.startFromLauncher()
            // The room is opened by its name "Team", set when bob created it.
            val room = home.get().openRoom("Team")

            // Waits for the widget's own row type in the timeline and taps it.
            room.get().awaitTimelineRow { it is WidgetTileTimelineItem_ }.performClick()

            awaitMain { shadowOf(room.get()).peekNextStartedActivity() != null }
            val started = shadowOf(room.get()).nextStartedActivity
            assertEquals(VectorJitsiActivity::class.java.name, started.component?.className)
            // The started intent is only recorded, so the activity is built from it here to run
            // its setup.
            val conference = Robolectric.buildActivity(VectorJitsiActivity::class.java, started).setup()
            // The expected text is the format string filled with the conferenceId and domain from
            // the widget's data. A match therefore shows that the screen read both values from the
            // widget.
            val shown = conference.get().getString(R.string.jitsi_conference_stand_in, "bobsconference", "meet.example.org")
            awaitMain { conference.get().window.decorView.find(TextView::class.java) { it.text == shown } != null }
            // Screens are torn down in the reverse order of their start. The looper then runs one
            // second of delayed tasks before use closes the session.
            conference.pause().stop().destroy()
            room.pause().stop().destroy()
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /**
     * Depth-first search: returns this view if it has the type and passes test; otherwise it
     * returns the first match among the children, in order. It returns null when nothing below
     * matches. For example, a matching TextView inside a LinearLayout is found through the
     * layout's children.
     */
    private fun <T : View> View.find(type: Class<T>, test: (T) -> Boolean = { true }): T? =
            type.takeIf { it.isInstance(this) }?.cast(this)?.takeIf(test) ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(type, test) }
}
