/*
 * Checks that another account's space invitation reaches home through the program's own sync and
 * that accepting it from the invitation sheet joins the space. openInviteSheet, also used by the
 * preview test, finds the RoomListFragment inside home's HomeDetailFragment and lays out its list.
 * It walks the Compose semantics tree under that list to the invite row, runs the row's click
 * action directly, and returns the sheet found by its tag. The test reads the card's counts,
 * presses the main button, and waits until the sheet is gone and the summary says JOIN.
 */
package im.vector.app.features.spaces.invite

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.core.platform.ButtonStateView
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.HomeDetailFragment
import im.vector.app.features.home.room.list.RoomListFragment
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.composeRoot
import im.vector.app.test.otherAccount
import im.vector.app.test.startFromLauncher
import im.vector.app.test.texts
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The invitation to a space, from the program's start: it reaches home's invites by the program's own sync, its row
 * opens the invitation's sheet (the space's card) over the room list, and accepting there joins the space.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceInviteBottomSheetTest {
    /**
     * Fresh for each test instance and closed by tearDown.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aSpaceInviteOnHomeOpensItsSheetAndAcceptingJoinsTheSpace() {
        val bob = program.otherAccount("bob")
        val home = program.startFromLauncher().get()
        // Made after home has started, so the invitation comes in through the running sync.
        val garden = runBlocking { bob.roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space", invitedUserIds = listOf("@alice:localhost"))) }

        val sheet = openInviteSheet(home, "Garden")
        awaitMain { sheet.view?.findViewById<TextView>(R.id.matrixToCardNameText)?.text?.toString() == "Garden" }
        val view = sheet.requireView()
        // Only bob, who created the space, has joined, so the count is one; the invited user is
        // not counted.
        assertEquals("1 member", view.findViewById<TextView>(R.id.spaceChildMemberCountText)!!.text.toString())
        assertEquals("1 person you know has joined", view.findViewById<TextView>(R.id.peopleYouMayKnowText)!!.text.toString())

        // The click goes to the ButtonStateView's inner button, not to the wrapper view.
        view.findViewById<ButtonStateView>(R.id.matrixToCardMainButton)!!.button.performClick()
        // The sheet leaving and the membership turning JOIN are separate events, so the wait holds
        // until both are true.
        awaitMain { !sheet.isAdded && program.activeSession.roomService().getRoomSummary(garden)?.membership == Membership.JOIN }
        // Finishing home and idling the main looper runs its pending work before the session is
        // closed.
        home.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    companion object {
        /** Waits for the invite named [name] on home's invites and taps its row; the sheet it opens. */
        fun openInviteSheet(home: HomeActivity, name: String): SpaceInviteBottomSheet {
            // Resolved again on each call; single() throws if home holds no HomeDetailFragment or
            // more than one, and likewise for RoomListFragment.
            fun roomList() = home.supportFragmentManager.fragments.filterIsInstance<HomeDetailFragment>().single().childFragmentManager.fragments
                    .filterIsInstance<RoomListFragment>().single()
            // Each poll first moves the main looper's clock 100 ms, so delayed posts and Compose
            // frames run between checks.
            fun invites(): SemanticsNode? {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                val list = roomList().requireView().findViewById<RecyclerView>(R.id.roomListView)!!
                // EXACTLY specs give the list a fixed 1000 by 3000 size, so its composed content
                // is measured and laid out.
                list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1000, 3000)
                // Null until the list holds composed content; the unmerged tree keeps each node's
                // own actions and texts.
                return list.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode
            }
            // The innermost clickable around the name: the invite's row (its accept and decline buttons are beside the name).
            fun SemanticsNode.row(): SemanticsNode? = children.firstNotNullOfOrNull { it.row() }
                    ?: takeIf { SemanticsActions.OnClick in config && name in texts() }
            // row() searches children before their parent, so the deepest clickable node whose
            // texts include the name wins over an outer clickable.
            awaitMain { invites()?.row() != null }
            // Runs the row's click handler through its semantics action, with no pointer event.
            invites()!!.row()!!.config[SemanticsActions.OnClick].action!!.invoke()
            // The sheet is shown on the room list's child fragment manager under this tag; the
            // cast below fails if another fragment type uses it.
            awaitMain { roomList().childFragmentManager.findFragmentByTag("SpaceInviteBottomSheet") != null }
            return roomList().childFragmentManager.findFragmentByTag("SpaceInviteBottomSheet") as SpaceInviteBottomSheet
        }
    }
}
