package im.vector.app.features.spaces

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Home's space switcher, in its drawer, on the program's graph: it lists the user's space; picking it makes it the
 * current space, which the chat network bar and the room list follow (only the space's room is left); its last row
 * opens the space creation.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceListTest {

    @Test
    fun homeListsTheSpacesFollowsTheOnePickedAndItsLastRowOpensTheSpaceCreation() = ProgramSession().use { program ->
        val session = program.session
        val spaceId = runBlocking { session.spaceService().createSpace("Garden", null, false, null) }
        val general = runBlocking { session.roomService().createRoom(CreateRoomParams(name = "General")) }
        runBlocking { session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        runBlocking { session.spaceService().addChildren(spaceId, general, listOf("localhost")) }

        // The program started from its launcher syncs by itself: the space and rooms reach home.
        val activity = program.startFromLauncher().get()
        val home = { activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().singleOrNull() }
        fun rows(list: RecyclerView?): List<View> = list
                ?.apply { measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1000, 3000) }
                ?.let { (0 until it.childCount).map(it::getChildAt) }.orEmpty()
        fun spaceRows() = rows(home()?.view?.findViewById(R.id.spaceListView))
        fun roomNames() = rows(home()?.childFragmentManager?.fragments?.filterIsInstance<RoomListFragment>()?.singleOrNull()?.view
                ?.findViewById(R.id.roomListView)).mapNotNull { it.findViewById<TextView>(R.id.roomNameView)?.text?.toString() }

        awaitMain { spaceRows().any { it.findViewById<TextView>(R.id.spaceName)?.text == "Garden" } && "Lunch" in roomNames() }
        spaceRows().first { it.findViewById<TextView>(R.id.spaceName)?.text == "Garden" }.findViewById<View>(R.id.spaceRoot)!!.performClick()
        awaitMain { roomNames() == listOf("General") }
        assertEquals(spaceId, program.graph.spaceStateHandler.get().getCurrentSpaceId())
        assertEquals(spaceId, home()!!.chatNetworkBarViewModel.stateFlow.value.selectedNetworkId)

        spaceRows().last().performClick()
        assertEquals(ComponentName(program.app, SpaceCreationActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }
}
