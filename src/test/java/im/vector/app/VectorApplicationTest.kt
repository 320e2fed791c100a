/*
 * Checks that the application's graph hands out the very instances the application holds. It also
 * checks that the launcher activity, with no session, starts the login activity.
 */
package im.vector.app

import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import im.vector.app.features.MainActivity
import im.vector.app.features.login.LoginActivity
import im.vector.app.test.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: the application the manifest names is injected through its own graph, and the launcher,
 * with nobody signed in, routes to the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class VectorApplicationTest {

    @Test
    fun theApplicationIsInjectedThroughItsGraphAndTheLauncherOpensTheLogin() {
        val app = ApplicationProvider.getApplicationContext<VectorApplication>()
        val graph = app.generatedComponent() as AppComponent
        // assertSame compares identity, so a second instance made by the graph would fail here.
        assertSame(graph.provideActiveSessionHolder(), app.activeSessionHolder)
        assertSame(graph.matrix.get(), app.matrix)

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // awaitMain waits until a started intent is queued; peeking leaves it in place for the
        // next line to take.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ComponentName(app, LoginActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }
}
