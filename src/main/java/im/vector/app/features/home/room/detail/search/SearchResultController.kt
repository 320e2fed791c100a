package im.vector.app.features.home.room.detail.search

import app.time.Clock
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter
import org.gallarel.android.sdk.api.session.Session

/**
 * Lists the messages a room search found.
 */
class SearchResultController(
        private val session: Session,
        private val avatarRenderer: AvatarRenderer,
        private val stringProvider: StringProvider,
        private val dateFormatter: DateFormatter,
        private val displayableEventFormatter: DisplayableEventFormatter,
        private val userPreferences: UserPreferences,
        private val clock: Clock
)
