/*
 * Shows the bug report form and sends what the user enters. A Compose form sits inside the
 * activity's simple layout and keeps the text and the three attachment switches in its own
 * remembered state. The view model supplies only the user id to the form. When Send is pressed,
 * the activity reads the report type and server version from the view model at that moment and
 * hands everything to the singleton BugReporter. The upload result comes back on a background
 * thread, so each callback switches to the UI thread before it hides the waiting view or closes
 * the screen.
 */
package im.vector.app.features.rageshake

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R

/**
 * The bug report form: the user describes the problem and chooses what goes with the description
 * (the logs, the last crash, the screenshot taken when the form was opened); the report is sent to
 * the bug report server and the form closes once it is received.
 */
class BugReportActivity : Hilt_BugReportActivity<ActivitySimpleBinding>() {

    /**
     * Mavericks builds the initial state from the intent's KEY_ARG extra. It passes that extra to
     * BugReportState's single-argument constructor, so the chosen ReportType becomes the state's
     * reportType.
     */
    private val viewModel: BugReportViewModel by viewModel()

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.bug_report_title)
        setWaitingView(views.waitingView)
        // The view is inserted at index 0, so children already in the layout are drawn above the
        // form.
        views.coordinatorLayout.addView(ComposeView(this).apply {
            setContent {
                MaterialTheme {
                    // The initial value is a snapshot of the current state, so the first frame
                    // already shows the user id instead of waiting for the flow to emit.
                    val state by viewModel.stateFlow.collectAsState(initial = withState(viewModel) { it })
                    // Only the user id reaches the form. The report type and server version are
                    // read when Send is pressed, so a server version that arrives after the form
                    // opened is still sent.
                    BugReportForm(state.userId, ::sendBugReport)
                }
            }
        }, 0)
    }

    /**
     * The four arguments are the form's description, logs switch, crash switch and screenshot
     * switch, in the order BugReportForm passes them.
     */
    private fun sendBugReport(description: String, withLogs: Boolean, withCrashLogs: Boolean, withScreenshot: Boolean) {
        showWaitingView()
        // This call returns at once and the upload runs in the background. Key request history is
        // never sent from this screen, and no label is set.
        singletonEntryPoint().provideBugReporter().sendBugReport(
                reportType = withState(viewModel) { it.reportType },
                withDevicesLogs = withLogs,
                withCrashLogs = withCrashLogs,
                withKeyRequestHistory = false,
                withScreenshot = withScreenshot,
                theBugDescription = description,
                serverVersion = withState(viewModel) { it.serverVersion },
                label = null,
                listener = object : BugReporter.IMXBugReportListener {
                    // The listener runs on the reporter's IO thread, so UI work has to be posted
                    // to the main thread.
                    override fun onUploadFailed(reason: String?) = runOnUiThread {
                        hideWaitingView()
                        // A null reason becomes an empty string, so the message still formats.
                        Toast.makeText(this@BugReportActivity, getString(R.string.bug_report_failed, reason.orEmpty()), Toast.LENGTH_LONG).show()
                    }

                    // The waiting view is left showing because finish closes the screen straight
                    // away.
                    override fun onUploadSucceed() = runOnUiThread {
                        Toast.makeText(this@BugReportActivity, R.string.bug_report_sent, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
        )
    }

    companion object {
        /**
         * Callers pass the report type here, and it is stored as the Mavericks argument.
         */
        fun intent(context: Context, reportType: ReportType): Intent {
            return Intent(context, BugReportActivity::class.java).putExtra(Mavericks.KEY_ARG, reportType)
        }
    }
}

@Composable
private fun BugReportForm(userId: String?, onSend: (String, Boolean, Boolean, Boolean) -> Unit) {
    // This state is remembered only while the form stays composed. By default logs and the crash
    // report are attached and the screenshot is not.
    var description by remember { mutableStateOf("") }
    var withLogs by remember { mutableStateOf(true) }
    var withCrashLogs by remember { mutableStateOf(true) }
    var withScreenshot by remember { mutableStateOf(false) }
    Column(Modifier.padding(16.dp)) {
        // The user line is left out entirely when nobody is signed in.
        userId?.let { Text(stringResource(R.string.bug_report_user, it)) }
        OutlinedTextField(
                value = description,
                onValueChange = { description = it },
                label = { Text(stringResource(R.string.bug_report_description)) },
                modifier = Modifier.fillMaxWidth()
        )
        BugReportOption(R.string.bug_report_send_logs, withLogs) { withLogs = it }
        BugReportOption(R.string.bug_report_send_crash_logs, withCrashLogs) { withCrashLogs = it }
        BugReportOption(R.string.bug_report_send_screenshot, withScreenshot) { withScreenshot = it }
        // Send stays disabled until the description contains a non-whitespace character, so "   "
        // cannot be sent.
        Button(onClick = { onSend(description, withLogs, withCrashLogs, withScreenshot) }, enabled = description.isNotBlank()) {
            Text(stringResource(R.string.bug_report_send))
        }
    }
}

@Composable
private fun BugReportOption(label: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(stringResource(label))
    }
}
