/*
 * Checks the ignored users page against the server. Each test writes the account's ignore list
 * straight to the server, then opens Settings from home so that sync brings the list to the page.
 * Users are removed through the confirm dialog, and a later sync's text shows what the server
 * kept. The first test removes one user and expects the other to stay; the second removes both
 * back to back and expects neither. use closes the program at the end of each test.
 */
package im.vector.app.features.settings.ignored

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenlavel.chat.R
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.features.settings.serverSync
import im.vector.app.features.settings.rows
import im.vector.app.features.settings.tap
import im.vector.app.test.ProgramSession
import im.vector.app.test.askServer
import im.vector.app.test.awaitMain
import im.vector.app.test.pickFromOptionsMenu
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VectorSettingsIgnoredUsersFragmentTest {

    /** Bob and carol, ignored by another client of alice's, come by the program's sync; the page (home, Settings, Security & Privacy) lets bob go. */
    @Test
    fun aConfirmedTapStopsIgnoringTheUserOnTheServerAndTheUserLeavesTheList() = ProgramSession().use { program ->
        program.askServer(program.session, "PUT", "user/@alice:localhost/account_data/m.ignored_user_list",
                """{"ignored_users":{"@bob:localhost":{},"@carol:localhost":{}}}""")
        // Home is started so that its sync brings the ignore list down from the server.
        val home = program.startFromLauncher()
        home.get().pickFromOptionsMenu("Settings")
        val settings = home.get().startedScreen(VectorSettingsActivity::class.java)
        settings.get().tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val ignored = settings.get().tap("SETTINGS_IGNORED_USERS_PREFERENCE_KEY") as VectorSettingsIgnoredUsersFragment
        fun names() = rows(ignored.requireView()).mapNotNull { it.findViewById<TextView>(R.id.userNameTextView)?.text?.toString() }
        // The wait ends only when sync has delivered both users, in this order.
        awaitMain { names() == listOf("@bob:localhost", "@carol:localhost") }

        // The first row is the first user, and the latest dialog is the confirmation for that row.
        rows(ignored.requireView()).first().performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { names() == listOf("@carol:localhost") }

        // The server's sync is read until its text names the user who stays.
        val sync = serverSync(program) { "@carol:localhost" in it }
        assertTrue(sync, sync.contains("m.ignored_user_list") && sync.contains("@carol:localhost"))
        // The removed user must be gone from the server, not just from the list.
        assertFalse(sync, sync.contains("@bob:localhost"))
        // Both activities are ended before use closes the program.
        settings.pause().stop().destroy()
        home.pause().stop().destroy()
        // use returns the lambda's last value, so Unit keeps the test function returning Unit.
        Unit
    }

    /** Bob and carol let go one right after the other, before the sync brings the first change: neither is ignored any more. */
    @Test
    fun twoUsersLetGoInARowAreBothIgnoredNoMore() = ProgramSession().use { program ->
        program.askServer(program.session, "PUT", "user/@alice:localhost/account_data/m.ignored_user_list",
                """{"ignored_users":{"@bob:localhost":{},"@carol:localhost":{}}}""")
        val home = program.startFromLauncher()
        home.get().pickFromOptionsMenu("Settings")
        val settings = home.get().startedScreen(VectorSettingsActivity::class.java)
        settings.get().tap("SETTINGS_SECURITY_AND_PRIVACY_KEY")
        val ignored = settings.get().tap("SETTINGS_IGNORED_USERS_PREFERENCE_KEY") as VectorSettingsIgnoredUsersFragment
        // Only rows with a user name view count, so rows of any other kind are left out.
        fun users() = rows(ignored.requireView()).filter { it.findViewById<TextView>(R.id.userNameTextView) != null }
        awaitMain { users().size == 2 }

        // Each row is confirmed before the next tap, and both taps come before sync brings back
        // the first change.
        users().forEach {
            it.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The list is empty only once both removals have reached it.
        awaitMain { users().isEmpty() }
        val sync = serverSync(program) { "m.ignored_user_list" in it }
        // Neither user may stay on the server, so the second change must not bring back the first
        // user.
        assertFalse(sync, sync.contains("@bob:localhost") || sync.contains("@carol:localhost"))
        settings.pause().stop().destroy()
        home.pause().stop().destroy()
        Unit
    }
}
