package im.vector.app.features.roomprofile.settings.historyvisibility

import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter

/**
 * The history visibility sheet's rows, as the graph makes it; the sheet waits for its radio sheet base, so it
 * builds nothing yet.
 */
class RoomHistoryVisibilityController(
        @Suppress("unused") private val historyVisibilityFormatter: RoomHistoryVisibilityFormatter,
        @Suppress("unused") private val stringProvider: StringProvider
)
