package im.vector.app.features.link

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import im.vector.app.features.home.room.detail.RoomDetailActivity
import im.vector.app.features.home.room.detail.arguments.TimelineArgs
import im.vector.app.test.ProgramSession
import im.vector.app.test.storedRoom
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.fenlavel.chat.R
import im.vector.app.features.matrixto.MatrixToBottomSheet
import im.vector.app.features.matrixto.MatrixToUserFragment
import im.vector.app.test.awaitMain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A matrix.to link, through the program's own graph: a joined room's link opens the room. */
@RunWith(RobolectricTestRunner::class)
class LinkHandlerActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aLinkToAMessageOfAJoinedRoomOpensTheRoom() {
        val roomId = program.storedRoom(CreateRoomParams(name = "Garden"))
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://matrix.to/#/$roomId/\$event:localhost"))
        val activity = Robolectric.buildActivity(LinkHandlerActivity::class.java, intent).setup().get()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ComponentName(program.app, RoomDetailActivity::class.java), opened.component)
        assertEquals(roomId, opened.getParcelableExtra(RoomDetailActivity.EXTRA_ROOM_DETAIL_ARGS, TimelineArgs::class.java)!!.roomId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLinkToAUserOpensTheUsersSheet() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://matrix.to/#/@bob:localhost"))
        val activity = Robolectric.buildActivity(LinkHandlerActivity::class.java, intent).setup().get()

        val sheet = { activity.supportFragmentManager.findFragmentByTag("HA#MatrixToBottomSheet") as MatrixToBottomSheet? }
        awaitMain { sheet()?.childFragmentManager?.findFragmentById(R.id.matrixToFragmentContainer) is MatrixToUserFragment }
        assertFalse(activity.isFinishing)
    }
}
