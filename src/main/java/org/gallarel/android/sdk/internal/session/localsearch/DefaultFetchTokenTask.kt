package org.gallarel.android.sdk.internal.session.localsearch

import app.factories.SessionContext
import app.search2.ContextTask
import org.gallarel.android.sdk.internal.network.executeRequest
import roomfactory.RoomSummaryStore

/**
 * The pagination token from which the search crawler reads a room's history: beside the event when one is
 * given (before it going back, "b", after it going forward, "f"), else at the room's newest event.
 */
internal class DefaultFetchTokenTask(
        private val roomAPI: RoomSummaryStore,
        private val globalErrorReceiver: SessionContext
) : ContextTask {
    override suspend fun execute(params: ContextTask.Params): String {
        val eventId = params.eventId
        val token = executeRequest(globalErrorReceiver) {
            if (eventId == null) {
                roomAPI.getRoomMessages(params.roomId, null, "b", 1, null).start
            } else {
                val context = roomAPI.getContextOfEvent(params.roomId, eventId, 0)
                if (params.direction == "f") context.end else context.start
            }
        }
        return token ?: throw IllegalStateException("No pagination token for room ${params.roomId}")
    }
}
