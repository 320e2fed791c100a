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
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A space explored through the program's own graph: its rooms and sub-space as the sync stored them on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpaceExploreActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aSubSpaceIsExploredItsRoomJoinedAndBackLeavesItFirst() {
        val rooms = program.session.roomService()
        val (garden, roses, beds) = runBlocking {
            listOf(CreateRoomParams(name = "Garden", roomType = "m.space"), CreateRoomParams(name = "Roses"),
                    CreateRoomParams(name = "Flower beds", roomType = "m.space")).map { rooms.createRoom(it) }
        }
        val tulips = runBlocking { program.otherAccount("bob").roomService().createRoom(CreateRoomParams(name = "Tulips", invitedUserIds = listOf("@alice:localhost"))) }
        program.sync()
        val via = mapOf("via" to listOf("localhost"))
        runBlocking {
            program.session.getRoom(garden)!!.stateService().apply {
                sendStateEvent("m.space.child", roses, via)
                sendStateEvent("m.space.child", beds, via)
            }
            program.session.getRoom(beds)!!.stateService().sendStateEvent("m.space.child", tulips, via)
        }
        program.sync()

        val activity = Robolectric.buildActivity(SpaceExploreActivity::class.java, SpaceExploreActivity.newIntent(program.app, garden)).setup().get()
        awaitMain { rows(activity).isNotEmpty() }
        assertEquals("Garden", activity.title.toString())
        assertEquals(listOf("Roses" to "View", "Flower beds" to "View"), rows(activity))

        row(activity, "Flower beds").performClick()
        awaitMain { activity.title.toString() == "Flower beds" }
        // Invited, not joined yet.
        assertEquals(listOf("Tulips" to "Join"), rows(activity))
        row(activity, "Tulips").findViewById<View>(R.id.spaceChildButton)!!.performClick()
        awaitMain { rows(activity) == listOf("Tulips" to "View") }
        assertEquals("join", program.serverEvents(tulips).last { it["state_key"] == "@alice:localhost" }.let { (it["content"] as Map<*, *>)["membership"] })

        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { activity.title.toString() == "Garden" }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitMain { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    private fun views(activity: SpaceExploreActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rows(activity: SpaceExploreActivity) = views(activity).mapNotNull {
        it.findViewById<TextView>(R.id.spaceChildName)?.let { name -> name.text.toString() to it.findViewById<TextView>(R.id.spaceChildButton)!!.text.toString() }
    }

    private fun row(activity: SpaceExploreActivity, name: String) = views(activity).first { it.findViewById<TextView>(R.id.spaceChildName)?.text == name }
}
