package im.vector.app.features.signout.hard

import android.content.ComponentName
import im.vector.app.features.MainActivity
import im.vector.app.features.login.LoginActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitNextRefusal
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The signed-out screen, injected by the program's graph, for a signed-in account whose token the server no longer
 * takes: signing in again forgets the dead session and restarts the app from its launcher, which shows the sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SignedOutActivityTest {

    @Test
    fun signInAgainForgetsTheDeadSessionSoTheLauncherShowsTheSignIn(): Unit = ProgramSession().use { program ->
        val screen = Robolectric.buildActivity(SignedOutActivity::class.java, SignedOutActivity.newIntent(program.app)).setup()
        screen.get().findViewById<android.view.View>(com.fenlavel.chat.R.id.signedOutSubmit)!!.performClick()
        awaitMain { screen.get().isFinishing }

        val launcher = shadowOf(screen.get()).nextStartedActivity
        assertEquals(ComponentName(program.app, MainActivity::class.java), launcher.component)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup()
        awaitMain { shadowOf(main.get()).peekNextStartedActivity()?.component == ComponentName(program.app, LoginActivity::class.java) }
        main.pause().stop().destroy()
        screen.pause().stop().destroy()
        Unit
    }

    @Test
    fun theDeadSessionsSyncRefusedAgainLeavesTheScreenAsItIs(): Unit = ProgramSession().use { program ->
        // The device is signed out at the server; home's sync is refused and home opens the screen.
        program.askServer(program.session, "POST", "logout", "{}")
        val home = program.startFromLauncher()
        val screen = home.get().startedScreen(SignedOutActivity::class.java)
        home.pause().stop().destroy()
        // The launcher and home opened the screen once for each request of the session that the server refused.
        while (shadowOf(home.get()).nextStartedActivity != null) Unit
        // The session's sync tries again a little later, and the server refuses it again.
        program.awaitNextRefusal()
        assertNull(shadowOf(screen.get()).peekNextStartedActivity())
        screen.pause().stop().destroy()
        Unit
    }
}
