package im.vector.app.test

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import chatserver.ChatServer
import im.vector.app.VectorApplication
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session
import java.io.Closeable

/**
 * A signed-in program for a screen test: the chat server stand-in on 127.0.0.1 (a free port), [user] signed in through
 * the application's own graph (its AuthenticationService and login wizard, as the sign-in screen does), and the
 * session made the app's active one. Close it to stop the server.
 */
class ProgramSession(user: String = "alice", password: String = "secret") : Closeable {
    val server: ChatServer = ChatServer(0, mapOf(user to password)).start()
    val app: VectorApplication = ApplicationProvider.getApplicationContext()
    val graph = app.generatedComponent() as AppComponent
    val session: Session = runBlocking {
        graph.authenticationService.getLoginFlow(HomeServerConnectionConfig(Uri.parse("http://127.0.0.1:${server.port}/")))
        graph.authenticationService.getLoginWizard().login(user, password, "Robolectric")
    }

    init {
        graph.activeSessionHolder.get().setActiveSession(session)
    }

    override fun close() = server.stop()
}
