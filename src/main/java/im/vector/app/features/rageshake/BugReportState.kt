package im.vector.app.features.rageshake

import com.airbnb.mvrx.MavericksState

/**
 * The bug report screen: the kind of report, and the signed-in user it is sent for (null when nobody
 * is signed in), and the name and version of their server's software once the server told them.
 */
data class BugReportState(
        val reportType: ReportType = ReportType.BUG_REPORT,
        val userId: String? = null,
        val serverVersion: String = "unknown"
) : MavericksState {

    constructor(reportType: ReportType) : this(reportType = reportType, userId = null)
}
