/*
 * Holds the item factory and font preferences shared by every section, so each controller only
 * needs its display mode and compactness.
 */
package im.vector.app.features.home.room.list

import im.vector.app.features.home.RoomListDisplayMode
import im.vector.app.features.settings.FontScalePreferences

/**
 * Makes the paged controllers of the room list's sections.
 */
class RoomSummaryPagedControllerFactory(
        private val roomSummaryItemFactory: RoomSummaryItemFactory,
        private val fontScalePreferences: FontScalePreferences
) {

    /**
     * Each call makes a new controller.
     */
    fun createRoomSummaryPagedController(displayMode: RoomListDisplayMode, isCompact: Boolean): RoomSummaryPagedController {
        return RoomSummaryPagedController(roomSummaryItemFactory, displayMode, isCompact, fontScalePreferences)
    }
}
