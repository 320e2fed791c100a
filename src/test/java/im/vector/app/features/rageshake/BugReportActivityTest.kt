package im.vector.app.features.rageshake

import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di3.DaggerViewModelBase
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.fenlavel.chat.R
import im.vector.app.core.di.MavericksAssistedViewModelFactory
import im.vector.app.core.di.SingletonEntryPoint
import im.vector.app.core.platform.SdkIntProvider
import im.vector.app.core.resources.AppInfoProvider
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.settings.VectorLocaleProvider
import im.vector.app.features.settings.locale.SystemLocaleProvider
import im.vector.app.features.version.VersionProvider
import im.vector.app.test.HiltTestApp
import im.vector.app.test.TestActivityComponent
import im.vector.app.test.TestGraph
import im.vector.app.test.signedIn
import im.vector.app.test.testSession
import im.vector.app.test.unimplemented
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class BugReportActivityTest {

    private val app = ApplicationProvider.getApplicationContext<HiltTestApp>()

    @Test
    fun aDescribedBugIsSentForTheSignedInUserAndTheFormCloses() {
        Mavericks.initialize(app, MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined))
        val server = MockWebServer().apply { enqueue(MockResponse()) }
        val graph = TestGraph(app, signedIn(testSession("@alice:example.org")))
        // The app's context, with the bug report server's address pointing at the test's server.
        val context = object : ContextWrapper(app) {
            override fun getResources() = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
                override fun getString(id: Int) = if (id == R.string.bug_report_url) server.url("/bugreports").toString() else app.resources.getString(id)
            }
        }
        val bugReporter = BugReporter(context, graph.activeSessionHolder, VersionProvider(AppInfoProvider(app), BuildMeta()), graph.vectorPreferences,
                VectorFileLogger(app, graph.vectorPreferences), SystemLocaleProvider(app), graph.matrix, BuildMeta(), ProcessInfo(), SdkIntProvider(),
                VectorLocaleProvider(graph.prefs))
        app.singletonEntryPoint = object : SingletonEntryPoint by unimplemented<SingletonEntryPoint>() {
            override fun provideBugReporter() = bugReporter
        }
        app.viewModelComponent = {
            object : DaggerViewModelBase() {
                override fun viewModelInitializers() = mapOf<Class<out MavericksViewModel<*>>, MavericksAssistedViewModelFactory<*, *>>(
                        BugReportViewModel::class.java to BugReportViewModel_Factory_Impl(BugReportViewModel_Factory.create { graph.activeSessionHolder }))
            }
        }
        app.activityComponent = {
            object : TestActivityComponent, BugReportActivity_GeneratedInjector {
                override fun injectBugReportActivity(bugReportActivity: BugReportActivity) = Unit
            }
        }
        val activity = Robolectric.buildActivity(BugReportActivity::class.java, BugReportActivity.intent(app, ReportType.BUG_REPORT)).setup().get()
        val root = root(activity.window.decorView)!!.semanticsOwner

        assertTrue(texts(composed(root)).contains("Reporting as @alice:example.org"))
        node(composed(root)) { SemanticsActions.SetText in it.config }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The list does not scroll"))
        node(composed(root)) { SemanticsActions.OnClick in it.config && texts(it) == listOf("Send") }!!
                .config[SemanticsActions.OnClick].action!!.invoke()

        val report = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(report, report.contains("The list does not scroll") && report.contains("@alice:example.org") && report.contains("BUG_REPORT"))
        // The upload's answer comes back on the main thread.
        repeat(50) { if (!activity.isFinishing) Thread.sleep(100).also { shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(app.getString(R.string.bug_report_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        server.shutdown()
    }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun node(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
            node.takeIf(match) ?: node.children.firstNotNullOfOrNull { node(it, match) }

    /** The screen's semantics, after letting it compose. */
    private fun composed(owner: SemanticsOwner): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return owner.unmergedRootSemanticsNode
    }

    private fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
