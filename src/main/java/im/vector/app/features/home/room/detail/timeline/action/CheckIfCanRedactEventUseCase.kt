package im.vector.app.features.home.room.detail.timeline.action

import im.vector.app.core.di.ActiveSessionHolder
import javax.inject.Inject

/**
 * Tells the message actions sheet whether an event may be redacted; it reads the signed-in session from
 * [activeSessionHolder].
 */
class CheckIfCanRedactEventUseCase @Inject constructor(
        private val activeSessionHolder: ActiveSessionHolder
)
