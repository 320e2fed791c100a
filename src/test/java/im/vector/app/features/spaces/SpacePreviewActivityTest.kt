/*
 * Takes an invited user from home's invitation sheet into the space preview and through joining. A
 * second account creates a space inviting @alice:localhost after home has started, the shared
 * openInviteSheet helper opens the sheet, and tapping the card's name makes home start the
 * preview. The preview activity is built by hand from the intent home recorded, its list rows are
 * read through rows(), and Join is tapped. The test passes once the preview is finishing and the
 * session's own summary reports JOIN.
 */
package im.vector.app.features.spaces

import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.activeSession
import im.vector.app.test.startFromLauncher
import im.vector.app.features.spaces.invite.SpaceInviteBottomSheetTest
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.Membership
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A space the user is invited to, previewed from its invitation's sheet on home (after the program's own sync), and joined on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpacePreviewActivityTest {
    /**
     * One ProgramSession per test instance; JUnit makes a fresh instance for each test, and
     * tearDown closes it.
     */
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theInvitedSpaceIsShownAndJoined() {
        val bob = program.otherAccount("bob")
        val home = program.startFromLauncher().get()
        // Created only after home has started, so the invitation reaches home through the
        // program's running sync.
        val garden = runBlocking {
            bob.roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space", invitedUserIds = listOf("@alice:localhost")))
        }
        // Home's invite opens the invitation's sheet, whose space name opens the preview.
        val sheet = SpaceInviteBottomSheetTest.openInviteSheet(home, "Garden")
        // The card can exist before its name is filled, so the click below waits until the name
        // reads "Garden".
        awaitMain { sheet.view?.findViewById<TextView>(R.id.matrixToCardNameText)?.text?.toString() == "Garden" }
        sheet.requireView().findViewById<TextView>(R.id.matrixToCardNameText)!!.performClick()
        // Once the sheet has left, the preview's start has been recorded; nextStartedActivity
        // removes that intent from the queue, so it is read only once.
        awaitMain { !sheet.isAdded }
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ComponentName(program.app, SpacePreviewActivity::class.java), intent.component)

        // Robolectric records started activities without launching them, so the preview is built
        // from the recorded intent, and setup() takes it to resumed.
        val activity = Robolectric.buildActivity(SpacePreviewActivity::class.java, intent).setup().get()
        awaitMain { activity.title.toString() == "Garden" && rows(activity).isNotEmpty() }
        // The invitation's state names its inviter, who has joined.
        assertEquals("1 member", rows(activity).first().findViewById<TextView>(R.id.spaceSummaryMemberCountText)!!.text.toString())

        // Picks the row whose submit button says "Join"; first() throws if no laid-out row has
        // one.
        rows(activity).first { it.findViewById<TextView>(R.id.formSubmitButton)?.text == "Join" }.findViewById<View>(R.id.formSubmitButton)!!.performClick()
        // Finishing alone could happen before the join lands, so the wait also needs JOIN in the
        // summary that sync stores.
        awaitMain { activity.isFinishing && program.activeSession.roomService().getRoomSummary(garden)?.membership == Membership.JOIN }
        // Finishing home and draining the main looper lets its queued work run before tearDown
        // closes the session.
        home.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * measure(0, 0) measures both axes as UNSPECIFIED, and layout() then binds rows for a 1000 by
     * 4000 area; rows below that height are not returned.
     */
    private fun rows(activity: SpacePreviewActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
