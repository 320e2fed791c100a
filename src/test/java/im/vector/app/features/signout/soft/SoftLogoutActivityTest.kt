package im.vector.app.features.signout.soft

import android.content.ComponentName
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.MainActivity
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.gallarel.android.sdk.api.session.room.roomSummaryQueryParams
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A soft logout through the program's graph: the chat server stand-in expires alice's token while home is shown, home
 * opens the soft logout screen, whose password signs the same account in again on the same device, which keeps the
 * session's store (its rooms), and the app restarts from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class SoftLogoutActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aSoftLogoutSignsInAgainOnTheSameDeviceKeepsTheRoomsAndRestartsFromTheLauncher() {
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        program.sync()
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, false)).setup()
        program.server.softLogout("alice")
        runCatching { runBlocking { program.session.thirdPartyService().getThirdPartyProtocols() } }
        awaitMain { shadowOf(home.get()).peekNextStartedActivity() != null }
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(ComponentName(program.app, SoftLogoutActivity::class.java), intent.component)
        home.pause().stop().destroy()
        val activity = Robolectric.buildActivity(SoftLogoutActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            activity.findViewById<EditText>(R.id.itemLoginPasswordFormPasswordField) != null
        }

        activity.findViewById<EditText>(R.id.itemLoginPasswordFormPasswordField)!!.setText("secret")
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.itemLoginPasswordFormSubmit)!!.performClick()
        awaitMain { activity.isFinishing }

        val session = program.graph.activeSessionHolder.get().getActiveSession()
        assertEquals(program.session.myUserId, session.myUserId)
        assertNotEquals(program.session.sessionParams.credentials.accessToken, session.sessionParams.credentials.accessToken)
        assertEquals(program.session.sessionId, session.sessionId)
        assertEquals(listOf("Lunch"), session.roomService().getRoomSummaries(roomSummaryQueryParams()).map { it.name })
        assertEquals(ComponentName(program.app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }
}
