package im.vector.app.features.signout.soft

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fenlavel.chat.R
import com.google.android.material.textfield.TextInputLayout
import im.vector.app.features.MainActivity
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.login.LoginActivity
import im.vector.app.features.login.SSORedirectRouterActivity
import im.vector.app.test.ProgramSession
import im.vector.app.test.activeSession
import im.vector.app.test.awaitMain
import im.vector.app.test.awaitNextRefusal
import im.vector.app.test.roomRow
import im.vector.app.test.startFromLauncher
import im.vector.app.test.startedScreen
import im.vector.app.test.sync
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.session.room.model.create.CreateRoomParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The soft logout page through the program's graph: alice's stored session, with a room, is soft-logged out at the chat
 * server stand-in (with single sign-on); started from the launcher, home's sync is refused and home opens the page. Its
 * password or single sign-on signs the same account in again on the same device, which keeps the session's store (its
 * rooms), and the app restarts from the launcher; its red button, once confirmed, clears the session's data (declined,
 * the page stays).
 */
@RunWith(RobolectricTestRunner::class)
class SoftLogoutActivityTest {
    private val program = ProgramSession(sso = true)
    private lateinit var controller: ActivityController<SoftLogoutActivity>

    @After
    fun tearDown() = program.close()

    /** The soft logout page that home opens, the program started from the launcher over alice's soft-logged-out session with a room. */
    private fun openPageFromLauncher(): SoftLogoutActivity {
        runBlocking { program.session.roomService().createRoom(CreateRoomParams(name = "Lunch")) }
        program.sync()
        program.server.softLogout("alice")
        val home = program.startFromLauncher()
        controller = home.get().startedScreen(SoftLogoutActivity::class.java)
        home.pause().stop().destroy()
        // The launcher and home opened the page once for each request of the session that the server refused.
        while (shadowOf(home.get()).nextStartedActivity != null) Unit
        return controller.get()
    }

    /** The page's view [id], once its list shows it. */
    private fun SoftLogoutActivity.row(id: Int): View {
        val list = findViewById<RecyclerView>(R.id.genericRecyclerView)!!
        awaitMain {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            findViewById<View>(id) != null
        }
        return findViewById(id)!!
    }

    /** The single sign-on button; [user] signs in on the identity provider's page, whose redirect the app routes on. */
    private fun SoftLogoutActivity.signInThroughSso(user: String) {
        row(R.id.itemLoginCenteredButton).performClick()
        val redirectUrl = shadowOf(this).nextStartedActivity.data!!.getQueryParameter("redirectUrl")
        val idp = URL("http://127.0.0.1:${program.server.port}/_sso/login?user=$user&redirectUrl=" + URLEncoder.encode(redirectUrl, "UTF-8"))
                .openConnection() as HttpURLConnection
        idp.instanceFollowRedirects = false
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(idp.getHeaderField("Location"))).addCategory(Intent.CATEGORY_BROWSABLE)
        val router = Robolectric.buildActivity(SSORedirectRouterActivity::class.java, back).setup().get()
        val intent = shadowOf(router).nextStartedActivity
        assertEquals(ComponentName(program.app, SoftLogoutActivity::class.java), intent.component)
        controller.newIntent(intent)
    }

    /** The red button, then the confirmation's button [which]. */
    private fun SoftLogoutActivity.clearAllData(which: Int) {
        row(R.id.itemLoginRedButton).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** After the page left for the launcher: the screen the launcher opens. */
    private fun <A : Activity> SoftLogoutActivity.launcherOpens(screen: Class<A>): A {
        awaitMain { isFinishing }
        val main = startedScreen(MainActivity::class.java)
        awaitMain { main.get().isFinishing }
        return main.get().startedScreen(screen).get()
    }

    @Test
    fun declinedClearingAllDataKeepsThePageWhosePasswordSignsInAgainOnTheSameDeviceKeepingTheRooms() {
        val page = openPageFromLauncher()
        page.clearAllData(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(page.isFinishing)
        page.row(R.id.itemLoginPasswordFormPasswordField).let { it as EditText }.setText("secret")
        // Sign in is enabled once the page has the password.
        awaitMain { page.row(R.id.itemLoginPasswordFormSubmit).isEnabled }
        page.row(R.id.itemLoginPasswordFormSubmit).performClick()

        val home = page.launcherOpens(HomeActivity::class.java)
        assertNotEquals(program.session.sessionParams.credentials.accessToken, program.activeSession.sessionParams.credentials.accessToken)
        assertEquals(program.session.sessionId, program.activeSession.sessionId)
        home.roomRow("Lunch")
    }

    @Test
    fun singleSignOnRefusesAnotherAccountAndSignsTheSameOneInAgainKeepingTheRooms() {
        val page = openPageFromLauncher()
        page.signInThroughSso("bob")
        // The field the list shows now: a layout may have put the form in another row view.
        val error = { page.row(R.id.itemLoginPasswordFormPasswordFieldTil) as TextInputLayout }
        awaitMain { error().error != null }
        assertEquals(page.getString(R.string.soft_logout_sso_not_same_user_error, "@alice:localhost"), error().error)
        assertFalse(page.isFinishing)
        assertEquals(program.session.sessionId, program.graph.authenticationService.getLastAuthenticatedSession()!!.sessionId)

        page.signInThroughSso("alice")
        val home = page.launcherOpens(HomeActivity::class.java)
        assertEquals(program.session.sessionId, program.activeSession.sessionId)
        home.roomRow("Lunch")
    }

    @Test
    fun theSessionsSyncRefusedAgainLeavesThePageAsItIs() {
        val page = openPageFromLauncher()
        // The session's sync tries again a little later, and the server refuses it again.
        program.awaitNextRefusal()
        assertNull(shadowOf(page).peekNextStartedActivity())
        assertFalse(page.isFinishing)
    }

    @Test
    fun confirmedClearingAllDataRemovesTheSessionsStoreAndLeavesForTheSignIn() {
        val page = openPageFromLauncher()
        val store = File(program.app.filesDir, program.session.sessionId)
        assertTrue(store.exists())
        page.clearAllData(DialogInterface.BUTTON_POSITIVE)
        page.launcherOpens(LoginActivity::class.java)
        assertFalse(store.exists())
        assertNull(program.graph.authenticationService.getLastAuthenticatedSession())
    }
}
