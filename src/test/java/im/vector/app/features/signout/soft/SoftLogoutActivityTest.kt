package im.vector.app.features.signout.soft

import android.content.ComponentName
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import im.vector.app.features.MainActivity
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
 * The soft logout screen through the program's graph, opened with its own intent as a signed-out session's screen opens
 * it: alice's password signs the same account in again on the chat server stand-in, and the app restarts from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class SoftLogoutActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun thePasswordSignsTheSameAccountInAgainAndRestartsFromTheLauncher() {
        val activity = Robolectric.buildActivity(SoftLogoutActivity::class.java, SoftLogoutActivity.newIntent(program.app)).setup().get()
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
        assertEquals(ComponentName(program.app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }
}
