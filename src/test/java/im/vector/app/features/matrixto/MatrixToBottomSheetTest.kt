/*
 * Opens the matrix.to sheet over a home activity built directly, for a room bob created on the
 * local server with alice invited. No sync runs, so the invite is written into alice's store by
 * hand, letting the sheet find a room summary with invite membership. The first test checks that
 * the sheet names the room and offers Join. It then checks that pressing Join joins the room on
 * the server and starts RoomDetailActivity for it. The second test recreates home while the sheet
 * is up and checks that the restored sheet still starts the room screen.
 */
package im.vector.app.features.matrixto

import android.content.ComponentName
import android.widget.TextView
import com.fenlavel.chat.R
import im.vector.app.core.platform.ButtonStateView
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.features.settings.writeStore
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.otherAccount
import im.vector.app.test.serverEvents
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The matrix.to sheet through the program's graph, shown over home by the navigator as the room list shows it: a link
 * to Bob's room "Garden", to which alice is invited on the chat server stand-in, joins it there and opens it.
 */
@RunWith(RobolectricTestRunner::class)
class MatrixToBottomSheetTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aRoomLinkShowsTheRoomAndJoinsItBeforeOpeningIt() {
        val roomId = runBlocking {
            val bob = program.otherAccount("bob")
            bob.roomService().createRoom(CreateRoomParams(name = "Garden", invitedUserIds = listOf(program.session.myUserId)))
        }
        // The invite as the sync would store it.
        program.writeStore { it.insertOrUpdate(RoomSummaryEntity(roomId = roomId, name = "Garden", displayName = "Garden", membershipStr = "invite")) }
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup().get()

        // The via=localhost parameter names the server to join through.
        home.navigator.openMatrixToBottomSheet(home, "https://matrix.to/#/$roomId?via=localhost", OriginOfMatrixTo.ROOM_LIST)
        // This is a lambda, not a value, because the fragment may not exist yet and is looked up
        // afresh by its tag on each call.
        val sheet = { home.supportFragmentManager.findFragmentByTag("HA#MatrixToBottomSheet") as MatrixToBottomSheet? }
        // The room card fills the sheet's child container only after the link resolves, so the
        // wait is on that child's view.
        awaitMain { sheet()?.childFragmentManager?.findFragmentById(R.id.matrixToFragmentContainer)?.view != null }
        val page = sheet()!!.childFragmentManager.findFragmentById(R.id.matrixToFragmentContainer)!!.requireView()
        assertEquals("Garden", page.findViewById<TextView>(R.id.matrixToCardNameText)!!.text.toString())
        val button = page.findViewById<ButtonStateView>(R.id.matrixToCardMainButton)!!.button
        assertEquals("Join", button.text.toString())

        button.performClick()
        // peek leaves the intent in place so the next line can consume it with
        // nextStartedActivity.
        awaitMain { shadowOf(home).peekNextStartedActivity()?.component == ComponentName(program.app, RoomDetailActivity::class.java) }
        assertEquals(roomId, shadowOf(home).nextStartedActivity.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java)!!.roomId)
        // Alice's last member event on the server must have membership join, which shows the
        // button joined the room before opening it.
        assertEquals("join", program.serverEvents(roomId).last { it["state_key"] == program.session.myUserId }.let { (it["content"] as Map<*, *>)["membership"] })
    }

    @Test
    fun theSheetStillOpensTheRoomOnceHomeIsRecreatedUnderIt() {
        val roomId = runBlocking {
            program.otherAccount("bob").roomService().createRoom(CreateRoomParams(name = "Garden", invitedUserIds = listOf(program.session.myUserId)))
        }
        program.writeStore { it.insertOrUpdate(RoomSummaryEntity(roomId = roomId, name = "Garden", displayName = "Garden", membershipStr = "invite")) }
        val screen = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup()
        screen.get().navigator.openMatrixToBottomSheet(screen.get(), "https://matrix.to/#/$roomId?via=localhost", OriginOfMatrixTo.ROOM_LIST)
        // Waiting until the sheet is added means the recreate below carries it in the saved state.
        awaitMain { screen.get().supportFragmentManager.findFragmentByTag("HA#MatrixToBottomSheet") != null }

        // recreate destroys and rebuilds the activity, and the sheet restored with the new
        // activity must still be able to open the room.
        val home = screen.recreate().get()
        // The lookup goes through the new activity's fragment manager, not the old one's.
        val page = { (home.supportFragmentManager.findFragmentByTag("HA#MatrixToBottomSheet") as MatrixToBottomSheet?)
                ?.childFragmentManager?.findFragmentById(R.id.matrixToFragmentContainer)?.view }
        awaitMain { page() != null }
        page()!!.findViewById<ButtonStateView>(R.id.matrixToCardMainButton)!!.button.performClick()
        awaitMain { shadowOf(home).peekNextStartedActivity()?.component == ComponentName(program.app, RoomDetailActivity::class.java) }
    }
}
