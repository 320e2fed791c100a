package im.vector.app.features.session

import chatserver.ChatServer
import im.vector.app.test.ProgramSession
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.gallarel.android.sdk.api.failure.GlobalError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's session listener, as the program's graph puts it on the signed-in session: when the chat server no longer
 * knows the session's access token (the stand-in started again on the same port, its devices forgotten), the refusal
 * reaches the app.
 */
@RunWith(RobolectricTestRunner::class)
class SessionListenerTest {
    private val program = ProgramSession()
    private var restarted: ChatServer? = null

    @After
    fun tearDown() {
        restarted?.stop()
        program.close()
    }

    @Test
    fun aRefusedAccessTokenReachesTheAppsListener() = runBlocking {
        val listener = program.graph.provideSessionListener()
        val told = async(start = CoroutineStart.UNDISPATCHED) { listener.globalErrors.first() }
        val port = program.server.port
        program.server.stop()
        restarted = ChatServer(port).start()

        runCatching { program.session.thirdPartyService().getThirdPartyProtocols() }

        assertEquals(GlobalError.InvalidToken(softLogout = false), told.await())
    }
}
