package im.vector.app.features.spaces

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.IntentCompat
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.spaces.manage.ManageType
import im.vector.app.features.spaces.manage.SpaceManageActivity
import im.vector.app.features.spaces.manage.SpaceManageArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A space's menu, opened by the "…" of its row in home's space switcher: what the space's power levels on the chat
 * server stand-in allow the user, and the rooms page it opens.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceSettingsMenuBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theMenuOffersWhatThePowerLevelsAllowAndOpensTheSpaceRooms() {
        val garden = runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space")) }
        // Another user's space, where the user may invite (level 0) but not add rooms (level 50).
        runBlocking {
            program.otherAccount("bob").roomService().createRoom(CreateRoomParams(name = "Park", roomType = "m.space", invitedUserIds = listOf("@alice:localhost")))
                    .also { program.session.roomService().joinRoom(it) }
        }
        // The program started from its launcher syncs by itself: the spaces reach home's switcher.
        val activity = program.startFromLauncher().get()

        assertEquals(listOf("Invite people", "People", "Explore rooms", "Rooms of the space", "Leave the space", "Give feedback on spaces"),
                titles(openMenu(activity, "Park")))
        val sheet = openMenu(activity, "Garden")
        assertEquals("Garden", sheet.requireView().findViewById<TextView>(R.id.bottomSheetTitle)!!.text.toString())
        assertEquals(listOf("Invite people", "People", "Explore rooms", "Rooms of the space", "Add existing rooms", "Leave the space", "Give feedback on spaces"),
                titles(sheet))

        list(sheet).getChildAt(4).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SpaceManageActivity::class.java.name, started.component!!.className)
        assertEquals(SpaceManageArgs(garden, ManageType.AddRooms), IntentCompat.getParcelableExtra(started, Mavericks.KEY_ARG, SpaceManageArgs::class.java))
    }

    companion object {
        /** Opens the menu of the space [name] by the "…" of its row in home's space switcher. */
        fun openMenu(activity: HomeActivity, name: String): SpaceSettingsMenuBottomSheet {
            val home = activity.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single()
            fun row() = home.requireView().findViewById<RecyclerView>(R.id.spaceListView)!!
                    .apply { measure(0, 0); layout(0, 0, 1000, 3000) }
                    .let { list -> (0 until list.childCount).map(list::getChildAt) }
                    .firstOrNull { it.findViewById<TextView>(R.id.spaceName)?.text == name }
            awaitMain { row() != null }
            row()!!.findViewById<View>(R.id.spaceMore)!!.performClick()
            val sheet = { home.childFragmentManager.fragments.filterIsInstance<SpaceSettingsMenuBottomSheet>().lastOrNull() }
            // Its rows are those of the view model's first state until the space read from the store reaches the sheet with its name.
            awaitMain { sheet()?.let { it.view != null && it.requireView().findViewById<TextView>(R.id.bottomSheetTitle)!!.text.toString() == name } == true }
            return sheet()!!
        }

        fun list(sheet: SpaceSettingsMenuBottomSheet) = sheet.requireView().findViewById<RecyclerView>(R.id.bottomSheetRecyclerView)!!.apply {
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }
    }

    private fun titles(sheet: SpaceSettingsMenuBottomSheet) =
            (0 until list(sheet).childCount).map { list(sheet).getChildAt(it).findViewById<TextView>(R.id.actionTitle)?.text.toString() }
}
