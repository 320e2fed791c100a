package org.gallarel.android.sdk.internal.session.room.reporting

import org.gallarel.android.sdk.internal.task.Task

internal interface ReportContentTask : Task<ReportContentTask.Params, Unit> {
    /** The event [eventId] of [roomId] reported with [score] (-100, most offensive, to 0) and the user's [reason]. */
    data class Params(
            val roomId: String,
            val eventId: String,
            val score: Int,
            val reason: String
    )
}
