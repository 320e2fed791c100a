package im.vector.app.features.spaces

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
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

/** A space the user is invited to, previewed through the program's own graph from what the sync stored, and joined on the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SpacePreviewActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theInvitedSpaceIsShownAndJoined() {
        val garden = runBlocking {
            program.otherAccount("bob").roomService().createRoom(CreateRoomParams(name = "Garden", roomType = "m.space", invitedUserIds = listOf("@alice:localhost")))
        }
        program.sync()

        val activity = Robolectric.buildActivity(SpacePreviewActivity::class.java, SpacePreviewActivity.newIntent(program.app, garden)).setup().get()
        awaitMain { activity.title.toString() == "Garden" && rows(activity).isNotEmpty() }
        // The invitation's state names its inviter, who has joined.
        assertEquals("1 member", rows(activity).first().findViewById<TextView>(R.id.spaceSummaryMemberCountText)!!.text.toString())

        rows(activity).first { it.findViewById<TextView>(R.id.formSubmitButton)?.text == "Join" }.findViewById<View>(R.id.formSubmitButton)!!.performClick()
        awaitMain { activity.isFinishing }
        program.sync()
        assertEquals(Membership.JOIN, program.session.roomService().getRoomSummary(garden)?.membership)
    }

    private fun rows(activity: SpacePreviewActivity): List<View> {
        val list = (activity as AppCompatActivity).findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
