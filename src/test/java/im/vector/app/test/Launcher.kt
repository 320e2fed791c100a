package im.vector.app.test

import android.content.Intent
import im.vector.app.features.MainActivity
import im.vector.app.features.home.HomeActivity
import org.gallarel.android.sdk.api.session.Session
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The program started anew from the launcher with [user]'s sign-in stored last (signed in again, after any other
 * account's): MainActivity restores that session and starts its sync, as after a restart, and opens home, which is
 * returned. The restored session ([activeSession]) is then the app's; [ProgramSession.close] stops its sync.
 */
fun ProgramSession.startFromLauncher(user: String = "alice"): HomeActivity {
    otherAccount(user)
    graph.activeSessionHolder.get().clearActiveSession()
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java)
    val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    awaitMain { main.isFinishing }
    return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

/** The app's active session: after [startFromLauncher], the one the program restored and syncs. */
val ProgramSession.activeSession: Session get() = graph.activeSessionHolder.get().getActiveSession()
