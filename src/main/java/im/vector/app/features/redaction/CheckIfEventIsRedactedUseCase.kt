package im.vector.app.features.redaction

import org.gallarel.android.sdk.api.session.Session

/**
 * Tells whether an event of a room has been redacted (its stored content emptied), for the live location service.
 */
class CheckIfEventIsRedactedUseCase(private val session: Session) {
    fun execute(roomId: String, eventId: String): Boolean =
            session.getRoom(roomId)?.timelineService()?.getTimelineEvent(eventId)?.root?.content?.isEmpty() == true
}
