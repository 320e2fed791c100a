/*
 * Checks the breadcrumbs list in the room screen's drawer after one room is opened from home, with
 * the program started from the launcher. Each test makes rooms through the session, plus a second
 * account where unread messages are needed, then starts home and opens a room by name. The drawer
 * is closed, so its RecyclerView is measured and laid out by hand before it is read. Rows are told
 * apart by their content description, which holds the room name. The finally block destroys the
 * room screen before home, then idles the main looper for one second.
 */
package im.vector.app.features.home.room.breadcrumbs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.BeeperTimelineFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.openRoom
import im.vector.app.test.otherAccount
import im.vector.app.test.sendMessageOnServer
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room screen's drawer, the program started from the launcher and the room opened from home: it lists the rooms viewed lately, the latest first, and a tap switches the screen to one. */
@RunWith(RobolectricTestRunner::class)
class BreadcrumbsFragmentTest {

    @Test
    fun theDrawerListsTheRoomsViewedLatelyAndATapSwitchesToOne() = ProgramSession().use { program ->
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden")) }
        val lobby = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lobby")) }
        val home = program.startFromLauncher()
        val screen = home.get().openRoom("Garden")
        try {
            val activity = screen.get()
            // The drawer is closed: its list is laid out by hand.
            fun list() = activity.findViewById<RecyclerView>(R.id.breadcrumbsRecyclerView)!!.apply {
                measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 200, 2000)
            }
            // Each laid-out row's content description is read in list order, so the expected lists
            // also fix the order.
            fun rooms() = list().let { list -> (0 until list.childCount).map { list.getChildAt(it).contentDescription?.toString() } }

            // Before the tap, the opened room, Garden, comes first.
            awaitMain { rooms() == listOf("Garden", "Lobby") }
            // Row 1 is Lobby.
            list().getChildAt(1).performClick()

            // The switch is seen through the timeline fragment's arguments: its roomId must become
            // Lobby's id.
            awaitMain { activity.supportFragmentManager.fragments.filterIsInstance<BeeperTimelineFragment>().singleOrNull()?.timelineArgs?.roomId == lobby }
            // After the switch the order flips, so the room just shown leads.
            awaitMain { rooms() == listOf("Lobby", "Garden") }
        } finally {
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
            // what the ended screens leave due (their lists' store watchers stop) runs before the next test
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun aRoomWithMessagesNotYetReadShowsTheirCountInTheDrawer() = ProgramSession().use { program ->
        val bob = program.otherAccount("bob")
        // bob owns Lobby and invites the signed-in user so that the session can join it.
        val lobby = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Lobby", invitedUserIds = listOf("@alice:localhost"))) }
        runBlocking { program.session.roomService().joinRoom(lobby) }
        // One message from bob, sent after the join, is the unread one the badge should count.
        program.sendMessageOnServer(bob, lobby, "1", """{"msgtype":"m.text","body":"Noon?"}""")
        // Garden is the room that gets opened, so Lobby appears only in the drawer.
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden")) }
        val home = program.startFromLauncher()
        val screen = home.get().openRoom("Garden")
        try {
            val list = screen.get().findViewById<RecyclerView>(R.id.breadcrumbsRecyclerView)!!
            fun badge() = list.apply { measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 200, 2000) }
                    .children.firstOrNull { it.contentDescription == "Lobby" }?.findViewById<TextView>(R.id.breadcrumbsUnreadCounterBadgeView)
            // badge() lays the list out again on each poll and finds Lobby's row by its content
            // description; the badge must be visible and read 1.
            awaitMain { badge()?.isVisible == true && badge()?.text?.toString() == "1" }
        } finally {
            screen.pause().stop().destroy()
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
