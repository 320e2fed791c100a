/*
 * Binds reports to one room: reportContent passes this room's id, together with the event, score
 * and reason, to ReportContentTask.
 */
package org.gallarel.android.sdk.internal.session.room.reporting

import org.gallarel.android.sdk.api.session.room.reporting.ReportingService

internal class DefaultReportingService(
        private val roomId: String,
        private val reportContentTask: ReportContentTask
) : ReportingService {

    override suspend fun reportContent(eventId: String, score: Int, reason: String) =
            reportContentTask.execute(ReportContentTask.Params(roomId, eventId, score, reason))
}
