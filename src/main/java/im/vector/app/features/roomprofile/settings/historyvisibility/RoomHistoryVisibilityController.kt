package im.vector.app.features.roomprofile.settings.historyvisibility

import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter

/**
 * The history visibility sheet's title and rows: who may read the history, for each visibility, the current one
 * selected.
 */
class RoomHistoryVisibilityController(
        private val historyVisibilityFormatter: RoomHistoryVisibilityFormatter,
        private val stringProvider: StringProvider
) {

    fun title() = stringProvider.getString(R.string.room_history_visibility_title)

    fun radioItems(current: String?) = listOf("world_readable", "shared", "invited", "joined").map {
        RoomHistoryVisibilityRadioAction(it, historyVisibilityFormatter.format(it).orEmpty(), it == current)
    }
}
