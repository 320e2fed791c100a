package im.vector.app.features.redaction

import org.gallarel.android.sdk.api.session.Session

/**
 * Tells whether an event of a room has been redacted, for the live location service.
 */
class CheckIfEventIsRedactedUseCase(private val session: Session)
