package im.vector.app.features.call.conference

import android.content.Intent
import android.os.Looper
import androidx.core.content.IntentCompat
import com.airbnb.mvrx.Mavericks
import im.vector.app.features.widgets.WidgetArgs
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.features.home.room.detail.RoomDetailAction
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.home.room.detail.timeline.item.WidgetTileTimelineItem_
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitTimelineRow
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.serverEvents
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A conference started from a room's screen: its Jitsi widget goes into the room on the chat server stand-in and the
 * conference screen opens for it; the widget's row in the timeline joins the same conference.
 */
@RunWith(RobolectricTestRunner::class)
class VectorJitsiActivityTest {

    @Test
    fun aConferenceStartedInARoomIsItsJitsiWidgetAndOpensTheConferenceScreen() {
        ProgramSession().use { program ->
            val roomId = program.storedRoom(CreateRoomParams(name = "Team"))
            program.session.syncService().start()
            val room = Robolectric.buildActivity(RoomDetailActivity::class.java,
                    RoomDetailActivity.newIntent(program.app, TimelineArgs(roomId = roomId), false)).setup()
            lateinit var timeline: BeeperTimelineFragment
            awaitMain { room.get().supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().firstOrNull()?.also { timeline = it } != null }
            val before = program.serverEvents(roomId).size

            timeline.timelineViewModel.handle(RoomDetailAction.AddJitsiWidget(withVideo = false))

            val widget = program.awaitServerEvent(roomId, before, "im.vector.modular.widgets")
            val data = widget["data"] as Map<*, *>
            assertEquals("jitsi", widget["type"])
            assertEquals(true, data["isAudioOnly"])
            awaitMain { shadowOf(room.get()).peekNextStartedActivity() != null }
            val conference = Robolectric.buildActivity(VectorJitsiActivity::class.java, shadowOf(room.get()).nextStartedActivity).setup().get()
            val shown = conference.getString(R.string.jitsi_conference_stand_in, data["conferenceId"], data["domain"])
            awaitMain { conference.window.decorView.find(TextView::class.java) { it.text == shown } != null }

            val row = room.get().awaitTimelineRow { it is WidgetTileTimelineItem_ }
            row.performClick()
            assertEquals(conference.intent.args(), shadowOf(room.get()).nextStartedActivity.args())
            program.session.syncService().stop()
            room.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun Intent.args() = component?.className to IntentCompat.getParcelableExtra(this, Mavericks.KEY_ARG, WidgetArgs::class.java)

    private fun <T : View> View.find(type: Class<T>, test: (T) -> Boolean = { true }): T? =
            type.takeIf { it.isInstance(this) }?.cast(this)?.takeIf(test) ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(type, test) }
}
