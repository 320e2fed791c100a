/*
 * Builds the launcher activity with a session already signed in. It checks that the activity
 * finishes, starts the home activity, and leaves that same session active in the graph's holder.
 */
package im.vector.app.features

import android.content.ComponentName
import android.content.Intent
import im.vector.app.features.home.HomeActivity
import im.vector.app.test.ProgramSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The launcher, through the program's own graph, with a session signed in: it opens the home screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun withASignedInSessionTheLauncherOpensHome() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(program.app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // Runs the work the launcher posted to the main looper, so its routing has happened before
        // the assertions.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(ComponentName(program.app, HomeActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertEquals(program.session, program.graph.activeSessionHolder.get().getActiveSession())
    }
}
