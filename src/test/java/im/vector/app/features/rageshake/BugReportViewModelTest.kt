/*
 * Checks that the bug report view model, built through the program's graph from an empty
 * BugReportState, fills in the signed-in user's id and the version the session's server reports.
 */
package im.vector.app.features.rageshake

import com.airbnb.mvrx.withState
import im.vector.app.test.ProgramSession
import im.vector.app.test.awaitMain
import im.vector.app.test.viewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bug report's state through the program's graph: the report carries the signed-in user and their server's version. */
@RunWith(RobolectricTestRunner::class)
class BugReportViewModelTest {
    private val program = ProgramSession()

    @After
    fun tearDown() = program.close()

    @Test
    fun theReportCarriesTheVersionTheSessionsServerTells() {
        val viewModel = program.viewModel<BugReportViewModel, BugReportState>(BugReportState())

        // The wait ends once serverVersion is no longer "unknown", which happens when the server's
        // answer has reached the state.
        awaitMain { withState(viewModel) { it.serverVersion } != "unknown" }
        withState(viewModel) {
            assertEquals(program.session.myUserId, it.userId)
            assertEquals("chat server stand-in 1", it.serverVersion)
        }
    }
}
