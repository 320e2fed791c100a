package im.vector.app.features.login

import android.content.ComponentName
import android.content.Intent
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import chatserver.ChatServer
import com.fenlavel.chat.R
import im.vector.app.VectorApplication
import im.vector.app.features.MainActivity
import im.vector.app.test.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The sign-in screen through the program's graph, opened as the launcher opens it with no session: alice signs in on
 * the chat server stand-in, which the app keeps in its known servers, and the app restarts from the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = ChatServer(0, mapOf("alice" to "secret")).start()
    private val app = ApplicationProvider.getApplicationContext<VectorApplication>()
    private val graph = app.generatedComponent() as AppComponent

    @After
    fun tearDown() = server.stop()

    @Test
    fun signingInOnAChosenServerOpensTheSessionAndRestartsFromTheLauncher() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        val url = "http://127.0.0.1:${server.port}"

        fun click(id: Int) = activity.findViewById<android.view.View>(id)!!.performClick().also { ShadowLooper.idleMainLooper() }
        click(R.id.loginSplashSubmit)
        activity.findViewById<EditText>(R.id.loginServerUrlFormHomeServerUrl)!!.setText(url)
        click(R.id.loginServerUrlFormSubmit)
        awaitMain { activity.findViewById<EditText>(R.id.loginField) != null }
        activity.findViewById<EditText>(R.id.loginField)!!.setText("alice")
        activity.findViewById<EditText>(R.id.passwordField)!!.setText("secret")
        click(R.id.loginSubmit)
        awaitMain { activity.isFinishing }

        assertEquals("@alice:localhost", graph.activeSessionHolder.get().getActiveSession().myUserId)
        assertTrue(graph.matrix.get().homeServerHistoryService.getKnownServersUrls().any { it.startsWith(url) })
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(activity).nextStartedActivity.component)
    }
}
