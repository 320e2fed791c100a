/*
 * Drives HomeActivity under Robolectric through the program's application graph and checks which
 * fragment it hosts in three cases: no session, a signed-in session, and a recreation from saved
 * state. Each test builds the activity from HomeActivity.newIntent and runs it to resumed with
 * setup(). It then alternates short sleeps with main-looper idling, so the session lookup that
 * runs off the main thread can post its result back before the fragment manager is read.
 */
package im.vector.app.features.home

import android.content.ComponentName
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenlavel.chat.R
import im.vector.app.VectorApplication
import im.vector.app.features.MainActivity
import im.vector.app.test.ProgramSession
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home through the program's own graph: with no session, the loading screen, then back to the launcher; signed in, its detail page (the inbox). */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun withoutASessionHomeShowsTheLoadingScreenThenHandsOverToTheLauncher() {
        val app = ApplicationProvider.getApplicationContext<VectorApplication>()
        // With firstStartMainActivity set to true, a home that finds no session is expected to
        // start MainActivity and finish.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(app, firstStartMainActivity = true)).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is LoadingFragment)
        // The loading screen is recognised by its animated logo view being in the hierarchy.
        assertNotNull(activity.findViewById(R.id.animatedLogoImageView))

        // The session is looked for off the main thread.
        repeat(50) { if (!activity.isFinishing) Thread.sleep(100).also { shadowOf(Looper.getMainLooper()).idle() } }
        // nextStartedActivity returns the first intent recorded by startActivity, so this checks
        // that the hand-over went to MainActivity.
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signedInHomeShowsItsDetailPage() {
        ProgramSession().use { program ->
            val activity = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.newIntent(program.app, firstStartMainActivity = false)).setup().get()
            // Twenty rounds of a 50 ms sleep followed by an idle give about one second for the
            // lookup to answer; every round runs even once it has.
            repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
            assertTrue(activity.supportFragmentManager.fragments.single() is HomeDetailFragment)
            assertTrue(!activity.isFinishing)
        }
    }

    @Test
    fun homeRecreatedWhileItsSessionIsLookedForStillShowsItsDetailPage() {
        ProgramSession().use { program ->
            val intent = HomeActivity.newIntent(program.app, firstStartMainActivity = false)
            // The bundle comes from a second activity that is only created and never started, so
            // its state is saved before its session lookup can answer.
            val state = Bundle().also { Robolectric.buildActivity(HomeActivity::class.java, intent).create().saveInstanceState(it) }
            // setup(state) restores from that bundle, so the detail page must come back even
            // though the lookup began again.
            val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup(state).get()
            repeat(20) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
            assertTrue(activity.supportFragmentManager.fragments.single() is HomeDetailFragment)
        }
    }
}
