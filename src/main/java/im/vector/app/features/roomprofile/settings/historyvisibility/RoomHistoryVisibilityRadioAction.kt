package im.vector.app.features.roomprofile.settings.historyvisibility

import ui.bottomsheet.RadioSheetItem

/**
 * A history visibility ("shared", "invited", "joined", "world_readable") as a row of the history visibility sheet.
 */
class RoomHistoryVisibilityRadioAction(
        val historyVisibility: String,
        title: String,
        isSelected: Boolean
) : RadioSheetItem(title, isSelected = isSelected)
