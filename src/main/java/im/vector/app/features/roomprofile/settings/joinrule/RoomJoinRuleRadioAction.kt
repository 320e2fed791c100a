package im.vector.app.features.roomprofile.settings.joinrule

import ui.bottomsheet.RadioSheetItem

/**
 * A join rule ("invite", "public") as a row of the join rule sheet.
 */
class RoomJoinRuleRadioAction(
        val roomJoinRule: String,
        title: String,
        isSelected: Boolean
) : RadioSheetItem(title, isSelected = isSelected)
