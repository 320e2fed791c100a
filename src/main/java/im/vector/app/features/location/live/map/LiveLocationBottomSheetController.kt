package im.vector.app.features.location.live.map

import app.time.Clock
import im.vector.app.core.date.DateFormatter
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.AvatarRenderer

/**
 * The list of users under the live location map.
 */
class LiveLocationBottomSheetController(
        private val avatarRenderer: AvatarRenderer,
        private val vectorDateFormatter: DateFormatter,
        private val stringProvider: StringProvider,
        private val clock: Clock
)
