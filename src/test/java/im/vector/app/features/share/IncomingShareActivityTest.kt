/*
 * Drives the share target end to end. Two rooms are opened from home so they enter the
 * breadcrumbs, and then a plain-text ACTION_SEND intent is handed to the share activity. The test
 * checks the list order, filters the list through the search view and taps the remaining row. It
 * then follows that tap to the message event at the server and to the room screen started for it.
 * The row helpers force a measure and layout of the recycler view so its children are present when
 * read.
 */
package im.vector.app.features.share

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.openRoom
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The share target, reached by the system's share intent as the manifest declares it, once the program started from the
 * launcher has synced the user's rooms (made one after the other, so each was active later) and two were viewed from home.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingShareActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() {
        // Runs main-looper work posted within the next second, so delayed tasks run before the
        // program closes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        program.close()
    }

    @Test
    fun sharedTextGoesToTheRoomPickedAmongTheLatelyViewedFirst() {
        // Only the first two IDs are kept; "Old friends" and "News" fill out the list.
        val (work, family) = listOf("Work", "Family", "Old friends", "News").map { runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = it)) } }
        val home = program.startFromLauncher()
        // Work viewed, then Family: Family is the latest in the breadcrumbs
        home.get().openRoom("Work").pause().stop().destroy()
        awaitMain { program.activeSession.roomService().getRoomSummary(work)?.breadcrumbsIndex == 0 }
        home.get().openRoom("Family").pause().stop().destroy()
        awaitMain { program.activeSession.roomService().getRoomSummary(family)?.breadcrumbsIndex == 0 }
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
                .setClass(program.app, IncomingShareActivity::class.java)
        val activity = Robolectric.buildActivity(IncomingShareActivity::class.java, intent).setup().get()
        awaitMain { names(activity).size == 4 }
        // Family and Work come first, most recently viewed first; News precedes Old friends
        // because it was made later.
        assertEquals(listOf("Family", "Work", "News", "Old friends"), names(activity))

        // Submit is false, so the list filters as if typed; "wor" matches only "Work", regardless
        // of case.
        activity.findViewById<SearchView>(R.id.searchView)!!.setQuery("wor", false)
        awaitMain { names(activity).size == 1 }
        assertEquals(listOf("Work"), names(activity))

        rows(activity).single().performClick()
        assertEquals("Look at this", program.awaitServerEvent(work, 0, "m.room.message")["body"])
        // The room screen is started through the application, so it is read from the app's shadow
        // rather than from the share activity's.
        awaitMain { shadowOf(program.app).peekNextStartedActivity() != null }
        val opened = shadowOf(program.app).nextStartedActivity
        assertEquals(RoomDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(work, opened.getParcelableExtra<TimelineArgs>(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS)!!.roomId)
        assertTrue(activity.isFinishing)
        home.pause().stop().destroy()
    }

    private fun rows(activity: IncomingShareActivity): List<android.view.View> {
        val list = activity.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        // A zero measure spec is UNSPECIFIED with size 0; the 1000 by 4000 layout then gives all
        // four rows room to be bound as children.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Only laid-out children are returned, from the top down.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: IncomingShareActivity) = rows(activity).map { it.findViewById<TextView>(R.id.roomNameView)!!.text.toString() }
}
