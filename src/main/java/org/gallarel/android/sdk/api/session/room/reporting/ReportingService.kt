package org.gallarel.android.sdk.api.session.room.reporting

/**
 * Reports the room's events to the server's administrators.
 */
interface ReportingService {
    /** Reports the event [eventId] with [score] (-100, most offensive, to 0) and the user's [reason]. */
    suspend fun reportContent(eventId: String, score: Int, reason: String)
}
