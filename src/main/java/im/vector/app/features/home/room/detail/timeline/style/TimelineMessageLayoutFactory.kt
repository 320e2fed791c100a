package im.vector.app.features.home.room.detail.timeline.style

import android.content.res.Resources
import im.vector.app.core.resources.LocaleProvider
import im.vector.app.features.home.room.detail.timeline.factory.TimelineItemFactoryParams
import im.vector.app.features.settings.VectorPreferences
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * How a timeline event's row is laid out: its time is shown under the last message of a run from one sender.
 */
class TimelineMessageLayoutFactory @Inject constructor(
        private val session: Session,
        private val layoutSettingsProvider: TimelineLayoutSettingsProvider,
        private val localeProvider: LocaleProvider,
        private val resources: Resources,
        private val vectorPreferences: VectorPreferences
) {

    fun create(params: TimelineItemFactoryParams): TimelineMessageLayout {
        return TimelineMessageLayout(showTimestamp = params.nextEvent?.root?.senderId != params.event.root.senderId)
    }

    // The app's graph reads it before it builds a factory.
    companion object
}
