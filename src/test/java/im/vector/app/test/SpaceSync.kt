package im.vector.app.test

import android.net.Uri
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.gallarel.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.gallarel.android.sdk.api.session.Session

/** One sync of the session as the program's sync service runs it: the answer is written into the session's store. */
fun ProgramSession.sync() = runBlocking {
    val answer = async(start = CoroutineStart.UNDISPATCHED) { session.syncService().syncResponses().first() }
    session.syncService().start()
    withTimeout(20_000) { answer.await() }
    session.syncService().stop()
}

/** Another account (or device) on the same chat server stand-in, signed in through the program's graph; the app's session stays. */
fun ProgramSession.otherAccount(user: String, password: String = "secret"): Session = runBlocking {
    graph.authenticationService.getLoginFlow(HomeServerConnectionConfig(Uri.parse("http://127.0.0.1:${server.port}/")))
    graph.authenticationService.getLoginWizard().login(user, password, "Robolectric")
}
