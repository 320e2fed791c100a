/*
 * Checks, under Robolectric, home's filter button and the rooms filtering screen it opens. Two
 * rooms are created for the session's user, home is started from the launcher, the filter node is
 * clicked, and the recorded intent is used to build the filtering screen. A search query narrows
 * the list. The footer starts the room form with the query, and a room row starts the room screen
 * and finishes the filter screen. The views helper lays out the RecyclerView so its rows can be
 * read.
 */
package im.vector.app.features.home.room.filtered

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.roomdirectory.createroom.CreateRoomActivity
import im.vector.app.features.roomdirectory.createroom.CreateRoomArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Home's filter button (home from the launcher, whose own sync brings the rooms) opens the rooms filtering screen: the
 * typed text narrows the rooms, a row opens its room, the footer the room form.
 */
@RunWith(RobolectricTestRunner::class)
class FilteredRoomsActivityTest {

    @Test
    fun homesFilterOpensTheMatchingRoomsWhichOpenTheRoomOrTheRoomForm() = ProgramSession().use { program ->
        val lunch = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden")) }
        val home = program.startFromLauncher()
        var filtered: org.robolectric.android.controller.ActivityController<FilteredRoomsActivity>? = null
        try {
            val decor = home.get().window.decorView
            awaitMain { decor.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.find { "Filter chats" in it.descriptions() } != null }
            // Invokes the filter node's click action directly.
            decor.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.find { SemanticsActions.OnClick in it.config && "Filter chats" in it.descriptions() }!!
                    .config[SemanticsActions.OnClick].action!!.invoke()
            val intent = shadowOf(home.get()).nextStartedActivity
            assertEquals(ComponentName(program.app, FilteredRoomsActivity::class.java), intent.component)

            // The recorded intent is used to build the filter screen, since the shadow only
            // records starts.
            filtered = Robolectric.buildActivity(FilteredRoomsActivity::class.java, intent).setup()
            val activity = filtered.get()
            awaitMain { names(activity).containsAll(listOf("Lunch", "Garden")) }
            // Only Lunch contains lun, so Garden is expected to drop out. The query is set without
            // submitting it.
            activity.findViewById<SearchView>(R.id.filteredRoomsSearchView)!!.setQuery("lun", false)
            awaitMain { names(activity) == listOf("Lunch") }

            views(activity).first { it.findViewById<View>(R.id.roomFilterFooterCreateRoom) != null }
                    .findViewById<View>(R.id.roomFilterFooterCreateRoom)!!.performClick()
            val form = shadowOf(activity).nextStartedActivity
            assertEquals(ComponentName(program.app, CreateRoomActivity::class.java), form.component)
            // The typed query is passed to the room form as its initial name.
            assertEquals("lun", form.getParcelableExtra<CreateRoomArgs>(Mavericks.KEY_ARG)?.initialName)

            // Clicking the room row both starts the room screen and finishes the filter screen.
            views(activity).first { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() == "Lunch" }.performClick()
            awaitMain { activity.isFinishing }
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
            assertEquals(lunch, opened.getParcelableExtra<TimelineArgs>(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS)?.roomId)
            assertTrue(activity.isFinishing)
        } finally {
            // The screens end here, and the lists' store watchers with them; what their ending posts to the main thread
            // (Compose's dispatch of that thread) runs before the test ends, or it is dropped and later screens never recompose.
            filtered?.pause()?.stop()?.destroy()
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun views(activity: FilteredRoomsActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.roomListView) ?: return emptyList()
        // An exact 1000×3000 measure and layout make the RecyclerView attach its rows, so only the
        // rows that fit are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows with no room-name view, such as the footer, are left out.
     */
    private fun names(activity: FilteredRoomsActivity) = views(activity).mapNotNull { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() }
}
