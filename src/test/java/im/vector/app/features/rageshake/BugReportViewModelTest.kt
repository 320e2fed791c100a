package im.vector.app.features.rageshake

import android.app.Application
import app.di2.JsonAdapters
import app.factories.RetrofitFactory
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import dagger.Lazy
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.gallarel.android.sdk.api.auth.data.Credentials
import org.gallarel.android.sdk.api.auth.data.SessionParams
import org.gallarel.android.sdk.internal.session.DefaultSessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class BugReportViewModelTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theReportCarriesTheVersionTheSessionsServerTells() {
        val app: Application = RuntimeEnvironment.getApplication()
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        server.enqueue(MockResponse().setBody("""{"server":{"name":"Synapse","version":"1.98.0"}}"""))
        val session = DefaultSessionManager(app, Lazy { OkHttpClient() }, RetrofitFactory(JsonAdapters.moshi), unimplemented())
                .getOrCreateSession(SessionParams(Credentials("@alice:example.org", "tok", "DEV"), server.url("/").toString()))

        val viewModel = BugReportViewModel(BugReportState(), TestGraph(app, signedIn(session)).activeSessionHolder)

        assertEquals("/_matrix/federation/v1/version", server.takeRequest().path)
        repeat(50) { if (withState(viewModel) { it.serverVersion } == "unknown") Thread.sleep(100) }
        assertEquals("Synapse 1.98.0", withState(viewModel) { it.serverVersion })
    }
}
