package org.gallarel.android.sdk.internal.session.room.reporting

import app.factories.SessionContext
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * Reports an event of a room to the server's administrators, with its score and the user's reason.
 */
internal class DefaultReportContentTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : ReportContentTask {

    override suspend fun execute(params: ReportContentTask.Params) {
        executeRequest(globalErrorReceiver) {
            roomAPI.reportContent(params.roomId, params.eventId, mapOf("score" to params.score, "reason" to params.reason))
        }
    }
}
