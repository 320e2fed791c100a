package im.vector.app.test

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import chatserver.ChatServer
import im.vector.app.VectorApplication
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session
import java.io.Closeable
import java.time.Duration

/**
 * A signed-in program for a screen test: the chat server stand-in on 127.0.0.1 (a free port; with single sign-on when
 * [sso]), [user] signed in through the application's own graph (its AuthenticationService and login wizard, as the
 * sign-in screen does), and the session made the app's active one. Close it to stop the server and the active session's sync.
 */
class ProgramSession(val user: String = "alice", val password: String = "secret", sso: Boolean = false) : Closeable {
    val server: ChatServer = ChatServer(0, mapOf(user to password), sso = sso).start()
    val app: VectorApplication = ApplicationProvider.getApplicationContext()
    val graph = app.generatedComponent() as AppComponent
    val session: Session = runBlocking {
        graph.authenticationService.getLoginFlow(HomeServerConnectionConfig(Uri.parse("http://127.0.0.1:${server.port}/")))
        graph.authenticationService.getLoginWizard().login(user, password, "Robolectric")
    }

    init {
        // As on a phone, the app's package has an install source (none: installed by hand), which home's update check reads.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, null, null)
        graph.activeSessionHolder.get().setActiveSession(session)
        // As the sign-in screen does after a password sign-in, the password is kept for the steps right after that ask for it.
        graph.reAuthHelper.get().data = password
    }

    override fun close() {
        // The sync the program started itself (after a sign-in or a restored session) stops with the server.
        graph.activeSessionHolder.get().takeIf { it.hasActiveSession() }?.getActiveSession()?.syncService()?.stop()
        // Robolectric empties the main looper after each test, while Compose's main dispatcher (one for the whole run)
        // waits for what it posted there: the closed screens' last Compose work runs first, or later screens never recompose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        server.stop()
    }
}
