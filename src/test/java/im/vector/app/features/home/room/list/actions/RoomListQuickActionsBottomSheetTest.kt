/*
 * Syncs by hand, builds HomeActivity directly, long-presses the Lunch row and waits for
 * RoomListQuickActionsBottomSheet among RoomListFragment's child fragments. The favourite toggle
 * is tapped only while its description offers to add. The test then waits for the sheet to close
 * and for the stored summary to carry m.favourite. rows() serves both the room list and the sheet.
 */
package im.vector.app.features.home.room.list.actions

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A long press on a room of home's room list opens its quick actions; the one picked reaches the server (here: the room preview's favourite toggle). */
@RunWith(RobolectricTestRunner::class)
class RoomListQuickActionsBottomSheetTest {

    @Test
    fun aLongPressedRoomIsMadeAFavouriteFromItsQuickActions() = ProgramSession().use { program ->
        val roomId = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        program.sync()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup()
        try {
            fun roomList() = home.get().supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<RoomListFragment>()?.singleOrNull()
            // Polls until the Lunch row is laid out; rows() of a null view is an empty list, so
            // missing fragments only mean another poll.
            awaitMain { rows(roomList()?.view).any { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() == "Lunch" } }
            rows(roomList()!!.view).first { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() == "Lunch" }.performLongClick()

            fun sheet() = roomList()!!.childFragmentManager.fragments.filterIsInstance<RoomListQuickActionsBottomSheet>().singleOrNull()
            // The sheet's first row is the room's preview, whose favourite toggle says what a tap does.
            fun favourite() = rows(sheet()?.view).firstNotNullOfOrNull { it.findViewById<View>(R.id.bottomSheetRoomPreviewFavorite) }
                    ?.takeIf { it.contentDescription == "Add to favourites" }
            // Waits until the sheet's preview row is bound with the add description, so the tap
            // below adds the favourite rather than removing it.
            awaitMain { favourite() != null }
            favourite()!!.performClick()

            awaitMain { sheet() == null }
            // Each poll syncs, since the tag is set on the server and reaches program.session's
            // summary only through a sync.
            awaitMain { program.sync(); program.session.getRoom(roomId)?.roomSummary()?.hasTag("m.favourite") == true }
        } finally {
            // What the ended screen posts to the main thread runs before the test ends (see FilteredRoomsActivityTest).
            home.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    private fun rows(root: View?): List<View> {
        // Home's list has roomListView; the sheet has no view with that id, so the first
        // RecyclerView found under it is used instead.
        val list = (root?.findViewById(R.id.roomListView) ?: root?.let { recycler(it) }) ?: return emptyList()
        // Measured and laid out by hand at 1000 by 3000 pixels, because a RecyclerView has no
        // child rows until it is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Searches depth-first in child order, starting with the given view itself, and returns null
     * when no RecyclerView is below it.
     */
    private fun recycler(view: View): RecyclerView? = view as? RecyclerView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { recycler(group.getChildAt(it)) } }
}
