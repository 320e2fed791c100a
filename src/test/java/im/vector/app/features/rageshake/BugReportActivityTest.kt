package im.vector.app.features.rageshake

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.fenlavel.chat.R
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.composeRoot
import im.vector.app.test.find
import im.vector.app.test.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The bug report form through the program's graph, opened as the bug reporter opens it, for the signed-in account.
 * The report server's address is the resource `bug_report_url`, empty in this build (no report server can be had):
 * the form sends, the upload fails, the form says so and stays open with the description.
 */
@RunWith(RobolectricTestRunner::class)
class BugReportActivityTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun aDescribedBugIsSentForTheSignedInUserAndAFailedUploadIsShown() {
        val activity = Robolectric.buildActivity(BugReportActivity::class.java, BugReportActivity.intent(program.app, ReportType.BUG_REPORT)).setup().get()
        val root = activity.window.decorView.composeRoot()!!.semanticsOwner

        awaitMain { composed(root).texts().contains("Reporting as ${program.session.myUserId}") }
        composed(root).find { SemanticsActions.SetText in it.config }!!
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The list does not scroll"))
        composed(root).find { SemanticsActions.OnClick in it.config && it.texts() == listOf("Send") }!!
                .config[SemanticsActions.OnClick].action!!.invoke()

        // The upload's answer comes back on the main thread.
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(program.app.getString(R.string.bug_report_failed, "").trim()))
        assertFalse(activity.isFinishing)
        assertEquals("The list does not scroll", composed(root).find { SemanticsActions.SetText in it.config }!!.config[SemanticsProperties.EditableText].text)
    }

    /** The screen's semantics, after letting it compose. */
    private fun composed(owner: SemanticsOwner): SemanticsNode {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return owner.unmergedRootSemanticsNode
    }
}
