package im.vector.app.features.share

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitServerEvent
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The share target, reached by the system's share intent as the manifest declares it, signed in with rooms in the store. */
@RunWith(RobolectricTestRunner::class)
class IncomingShareActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    /** Room [name] stored with its last activity and, when it was viewed lately, its place in the breadcrumbs. */
    private fun room(name: String, lastActivity: Long, breadcrumb: Int = -1): String {
        val roomId = program.storedRoom(CreateRoomParams(name = name))
        program.writeStore {
            it.where(RoomSummaryEntity::class.java).equalTo("roomId", roomId).findFirst()!!.apply {
                lastActivityTime = lastActivity; breadcrumbsIndex = breadcrumb; hasBreadcrumbsIndex = breadcrumb >= 0
            }
        }
        return roomId
    }

    @Test
    fun sharedTextGoesToTheRoomPickedAmongTheLatelyViewedFirst() {
        room("Old friends", 300L)
        val work = room("Work", 100L, breadcrumb = 1)
        room("Family", 200L, breadcrumb = 0)
        room("News", 400L)
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
                .setClass(program.app, IncomingShareActivity::class.java)
        val activity = Robolectric.buildActivity(IncomingShareActivity::class.java, intent).setup().get()
        awaitMain { names(activity).size == 4 }
        assertEquals(listOf("Family", "Work", "News", "Old friends"), names(activity))

        activity.findViewById<SearchView>(R.id.searchView)!!.setQuery("wor", false)
        awaitMain { names(activity).size == 1 }
        assertEquals(listOf("Work"), names(activity))

        rows(activity).single().performClick()
        assertEquals("Look at this", program.awaitServerEvent(work, 0, "m.room.message")["body"])
        awaitMain { shadowOf(program.app).peekNextStartedActivity() != null }
        val opened = shadowOf(program.app).nextStartedActivity
        assertEquals(RoomDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(work, opened.getParcelableExtra<TimelineArgs>(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS)!!.roomId)
        assertTrue(activity.isFinishing)
    }

    private fun rows(activity: IncomingShareActivity): List<android.view.View> {
        val list = activity.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: IncomingShareActivity) = rows(activity).map { it.findViewById<TextView>(R.id.roomNameView)!!.text.toString() }
}
