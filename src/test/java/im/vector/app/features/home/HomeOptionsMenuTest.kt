/*
 * Opens HomeActivity on a signed-in ProgramSession and drives its Compose options menu and
 * new-chat button. For settings and new chat it checks the intent started; for a bug report, what
 * the local server stored; and for sign-out, that the old token gets 401 and the launcher routes
 * to sign-in. start builds the activity an intent names and records its controller in screens;
 * openHomeMenu opens home, clicks the options button and then clicks the named item in the popup's
 * window. tearDown destroys every recorded screen, lets the main looper run, and only then closes
 * the session.
 */
package im.vector.app.features.home

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.fenlavel.api.WhoAmI
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.screen.newchat.NewSMSChatActivity
import im.vector.app.features.login.LoginActivity
import im.vector.app.features.rageshake.BugReportActivity
import im.vector.app.features.settings.VectorSettingsActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.clickNode
import im.vector.app.test.composeRoot
import im.vector.app.test.descriptions
import im.vector.app.test.find
import im.vector.app.test.texts
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Home's options menu (the "Options" button beside the search) and new-chat button, signed in on the chat server
 * stand-in: the menu's items open the settings, send a bug report to the report server the settings name, and sign out
 * through the sign-out sheet; the button opens the new-chat screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOptionsMenuTest {
    private val program = ProgramSession()
    /**
     * Every controller built by start is kept here so that tearDown destroys it, including screens
     * started from another screen's intent.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        awaitMain { true }
        program.close()
    }

    @Test
    fun settingsOpensTheSettings() {
        val home = openHomeMenu("Settings")
        assertEquals(ComponentName(program.app, VectorSettingsActivity::class.java), shadowOf(home).nextStartedActivity.component)
    }

    @Test
    fun aBugReportFromTheMenuReachesTheReportServerWithItsTextAndLogs() {
        // commit, unlike apply, writes the report address at once, before the bug-report screen
        // reads it; the address is the local server's submit path on its port.
        PreferenceManager.getDefaultSharedPreferences(program.app).edit()
                .putString("SETTINGS_BUG_REPORT_URL", "http://127.0.0.1:${program.server.port}/bugreports/submit").commit()
        val home = openHomeMenu("Send bug report")
        // The menu only starts an intent; start builds that activity for real so the form can be
        // filled in and sent.
        val form = start(shadowOf(home).nextStartedActivity.also { assertEquals(BugReportActivity::class.java.name, it.component!!.className) })
        // The form is Compose: the text field is found as the node that carries a SetText action,
        // and that action is invoked directly rather than typed into.
        awaitMain { form.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.find { SemanticsActions.SetText in it.config } != null }
        form.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.find { SemanticsActions.SetText in it.config }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The list does not scroll"))
        form.clickNode { it.texts() == listOf("Send") }

        // The form finishing marks the send as done, after which bugReports must hold exactly one
        // report directory.
        awaitMain { form.isFinishing }
        val report = program.server.bugReports.single()
        assertTrue(report.resolve("report.txt").readText().contains("text: The list does not scroll"))
        // Besides report.txt the report must contain at least one more file; the directory listing
        // serves as the failure message.
        assertTrue(report.list()!!.toList().toString(), report.list()!!.any { it != "report.txt" })
    }

    @Test
    fun signOutGoesThroughTheSheetSignsOutAtTheServerAndTheLauncherShowsTheSignIn() {
        // The token is kept so it can be tried against the server once sign-out is done.
        val token = program.session.sessionParams.credentials.accessToken
        val home = openHomeMenu("Log out")
        // Log out does not sign out directly: it shows the sheet tagged SIGN_OUT_SHEET, whose
        // confirm button does.
        val sheet = home.supportFragmentManager.findFragmentByTag("SIGN_OUT_SHEET") as DialogFragment
        awaitMain { sheet.view?.findViewById<View>(R.id.signOutConfirm) != null }
        sheet.requireView().findViewById<View>(R.id.signOutConfirm)!!.performClick()

        awaitMain { home.isFinishing }
        val whoami = Request.Builder().url("http://127.0.0.1:${program.server.port}/_matrix/client/r0/account/whoami").header("Authorization", "Bearer $token").build()
        // A 401 from whoami with the old token shows that the server revoked it, not only the
        // local session.
        assertEquals(401, OkHttpClient().newCall(whoami).execute().use { it.code })
        val launcher = shadowOf(home).nextStartedActivity
        // Home hands over to the package's launch activity, which is then started to check where
        // it sends a signed-out user.
        assertEquals(program.app.packageManager.getLaunchIntentForPackage(program.app.packageName)!!.component, launcher.component)
        val main = start(launcher)
        // peekNextStartedActivity leaves the intent recorded, so awaitMain can poll it until
        // LoginActivity appears.
        awaitMain { shadowOf(main).peekNextStartedActivity()?.component == ComponentName(program.app, LoginActivity::class.java) }
    }

    @Test
    fun theSignOutSheetStillSignsOutOnceHomeIsRecreatedUnderIt() {
        openHomeMenu("Log out")
        // recreate destroys home and builds a new instance from its saved state; the sheet is then
        // looked up on that new instance.
        val home = screens.last().recreate().get() as HomeActivity
        val sheet = home.supportFragmentManager.findFragmentByTag("SIGN_OUT_SHEET") as DialogFragment
        awaitMain { sheet.view?.findViewById<View>(R.id.signOutConfirm) != null }
        sheet.requireView().findViewById<View>(R.id.signOutConfirm)!!.performClick()

        awaitMain { home.isFinishing }
        // Here sign-out is proven by the graph's session holder no longer having an active
        // session.
        assertFalse(program.graph.activeSessionHolder.get().hasActiveSession())
    }

    @Test
    fun theNewChatButtonOpensTheNewChatScreen() {
        // The bridges' who-am-I answer (their own host, not served here) is kept in the settings from an earlier start.
        program.graph.getVectorPreferences().whoAmI = WhoAmI.fromString("""{"user":{"bridges":{}},"userInfo":{"username":"alice","bridgeClusterId":"c1"}}""")
        shadowOf(program.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val home = start(HomeActivity.newIntent(program.app, firstStartMainActivity = false))
        awaitMain { home.supportFragmentManager.fragments.any { it is HomeDetailFragment } }
        // The new-chat button is found by its content description.
        home.clickNode { program.app.getString(R.string.home_new_chat) in it.descriptions() }
        assertEquals(ComponentName(program.app, NewSMSChatActivity::class.java), shadowOf(home).nextStartedActivity.component)
    }

    /** Opens home as the launcher does, opens its options menu and picks [item]. */
    private fun openHomeMenu(item: String): HomeActivity {
        // The intent names HomeActivity, while start returns a FragmentActivity, hence the cast.
        val home = start(HomeActivity.newIntent(program.app, firstStartMainActivity = false)) as HomeActivity
        awaitMain { home.supportFragmentManager.fragments.any { it is HomeDetailFragment } }
        home.clickNode { program.app.getString(R.string.home_options) in it.descriptions() }
        // The menu is a popup: a window of its own.
        fun entry() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").lastOrNull()?.composeRoot()
                ?.semanticsOwner?.unmergedRootSemanticsNode?.find { node ->
                    SemanticsActions.OnClick in node.config && node.texts() == listOf(item)
                }
        // While it shows, the popup asks for a frame after each frame: the looper is run task by task, not to idle.
        repeat(1000) { if (entry() == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        // The item's OnClick action is invoked directly; if the 1000 tasks run out before the item
        // appears, entry() is null and this fails.
        entry()!!.config[SemanticsActions.OnClick].action!!.invoke()
        awaitMain { true }
        return home
    }

    /**
     * The class is loaded by the name in the intent's component, so any screen launched by another
     * one can be built; Class.forName gives an untyped Class, hence the suppressed cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): FragmentActivity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .also { screens += it }.setup().get()
}
