package im.vector.app.features.spaces.invite

import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.platform.ButtonStateView
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The invitation to a space, over the home screen (what opens it is not in the tree yet), through the program's own
 * graph: the space's card from what the sync stored, and the invitation declined on the chat server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SpaceInviteBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theInvitedSpaceIsShownOnItsCardAndDeclined() {
        val garden = runBlocking {
            program.otherAccount("bob").roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space", invitedUserIds = listOf("@alice:localhost")))
        }
        program.sync()
        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup().get()

        val sheet = SpaceInviteBottomSheet.show(activity.supportFragmentManager, garden)
        awaitMain { sheet.view?.findViewById<TextView>(R.id.matrixToCardNameText)?.text?.toString() == "Garden" }
        val view = sheet.requireView()
        assertEquals("1 member", view.findViewById<TextView>(R.id.spaceChildMemberCountText)!!.text.toString())
        assertEquals("1 person you know has joined", view.findViewById<TextView>(R.id.peopleYouMayKnowText)!!.text.toString())

        view.findViewById<ButtonStateView>(R.id.matrixToCardSecondaryButton)!!.button.performClick()
        awaitMain { !sheet.isAdded }
        program.sync()
        assertEquals(Membership.LEAVE, program.session.roomService().getRoomSummary(garden)?.membership)
    }
}
