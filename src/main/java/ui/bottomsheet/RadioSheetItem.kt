package ui.bottomsheet

import ui.epoxy.RadioBottomSheetItem
import ui.platform.SheetOption

/**
 * A radio button item for bottom sheets with title, optional description, and selection state.
 */
open class RadioSheetItem(
    open val title: String,
    open val description: String? = null,
    open val isSelected: Boolean,
) : SheetOption {

    fun toRadioBottomSheetItem(): RadioBottomSheetItem {
        val item = RadioBottomSheetItem()
        // The id is built from the title, e.g. "action_Mute" for title "Mute", so items only get
        // distinct ids if their titles differ.
        item.id("action_$title")
        item.title(title)
        item.selected(isSelected)
        item.description(description)
        return item
    }
}
