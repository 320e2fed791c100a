package im.vector.app.features.session

import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import dagger.Lazy
import im.vector.app.test.unimplemented
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.api.failure.GlobalError
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class SessionListenerTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aRefusedAccessTokenReachesTheAppsListener() = runBlocking {
        val session = DefaultSessionManager(RuntimeEnvironment.getApplication(), Lazy { OkHttpClient() }, RetrofitFactory(JsonAdapters.moshi), unimplemented())
                .getOrCreateSession(SessionParams(Credentials("@alice:example.org", "tok", "DEV"), server.url("/").toString()))
        val listener = SessionListener(unimplemented())
        session.addListener(listener)
        val told = async(start = CoroutineStart.UNDISPATCHED) { listener.globalErrors.first() }
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"errcode":"M_UNKNOWN_TOKEN","error":"Invalid access token","soft_logout":true}"""))

        runCatching { session.thirdPartyService().getThirdPartyProtocols() }

        assertEquals(GlobalError.InvalidToken(softLogout = true), told.await())
    }
}
