/*
 * Exercises exploring a space whose children the user has not joined. Another account, bob,
 * creates a public space holding a room and a sub-space, and the sub-space has its own room; alice
 * joins only the top space. Home's space menu opens the explore activity, and its rows are read as
 * pairs of name and button text. Tapping a sub-space descends into it, a join is confirmed by
 * alice's membership event at the server, and each back press steps out one level before the
 * activity finishes.
 */
package im.vector.app.features.spaces

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import im.vector.app.test.startFromLauncher
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomPreset
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A space explored from its menu (the "…" of its row in home's space switcher): its rooms and sub-space from the
 * hierarchy the chat server stand-in gives, though the user is in none of them; a room joined from there.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceExploreActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aSubSpaceIsExploredItsRoomJoinedAndBackLeavesItFirst() {
        val bob = program.otherAccount("bob")
        val public = CreateRoomPreset.PRESET_PUBLIC_CHAT
        // Four room IDs in creation order: the two spaces and the two rooms.
        val (garden, roses, beds, tulips) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space", preset = public), CreateRoomParams(name = "Roses", preset = public),
                    CreateRoomParams(name = "Flower beds", roomType = "m.space", preset = public), CreateRoomParams(name = "Tulips", preset = public))
                    .map { bob.roomService().createRoom(it) }
        }
        runBlocking {
            // Put in the spaces by bob, as the space creation does (not yet in bob's store).
            bob.spaceService().addChildren(garden, roses, listOf("localhost"))
            bob.spaceService().addChildren(garden, beds, listOf("localhost"))
            bob.spaceService().addChildren(beds, tulips, listOf("localhost"))
            // Only the top space is joined, so alice holds no membership in Roses, Flower beds or
            // Tulips.
            program.session.roomService().joinRoom(garden)
        }
        // The program started from its launcher syncs by itself: the space reaches home's switcher.
        val home = program.startFromLauncher().get()
        // Reuses another test class's helpers to open Garden's menu; the entry at index 2 is the
        // one that starts exploring.
        val menu = SpaceSettingsMenuBottomSheetTest.openMenu(home, "Garden")
        SpaceSettingsMenuBottomSheetTest.list(menu).getChildAt(2).performClick()

        // The menu starts the explore screen through home, so its intent is taken from home's
        // shadow and built into a live activity.
        val activity = Robolectric.buildActivity(SpaceExploreActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        awaitMain { rows(activity).isNotEmpty() }
        assertEquals("Garden", activity.title.toString())
        // Rooms not yet joined show "Join", and the sub-space shows "View".
        assertEquals(listOf("Roses" to "Join", "Flower beds" to "View"), rows(activity))

        // Tapping the sub-space row opens it within the same activity, which is why the title
        // changes.
        row(activity, "Flower beds").performClick()
        awaitMain { activity.title.toString() == "Flower beds" }
        assertEquals(listOf("Tulips" to "Join"), rows(activity))
        row(activity, "Tulips").findViewById<View>(R.id.spaceChildButton)!!.performClick()
        // After the join the button reads "View", which the poll waits for.
        awaitMain { rows(activity) == listOf("Tulips" to "View") }
        // Takes the latest event in Tulips whose state key is alice; its content's membership must
        // be "join".
        assertEquals("join", program.serverEvents(tulips).last { it["state_key"] == "@alice:localhost" }.let { (it["content"] as Map<*, *>)["membership"] })

        // The first back press returns from Flower beds to Garden, and the second one finishes the
        // activity.
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { activity.title.toString() == "Garden" }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    private fun views(activity: SpaceExploreActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        // An explicit measure and layout, so the rows exist as children when read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows without a spaceChildName view are dropped by mapNotNull, so other kinds of item never
     * appear among the pairs.
     */
    private fun rows(activity: SpaceExploreActivity) = views(activity).mapNotNull {
        it.findViewById<TextView>(R.id.spaceChildName)?.let { name -> name.text.toString() to it.findViewById<TextView>(R.id.spaceChildButton)!!.text.toString() }
    }

    /**
     * first throws NoSuchElementException if no row has this name, which fails the test.
     */
    private fun row(activity: SpaceExploreActivity, name: String) = views(activity).first { it.findViewById<TextView>(R.id.spaceChildName)?.text == name }
}
