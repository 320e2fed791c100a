package im.vector.app.features.home.room.list

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import im.vector.app.features.home.RoomListDisplayMode
import im.vector.app.features.settings.FontScalePreferences
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The rows of one section of the room list, built page by page: a placeholder row for a room not
 * loaded yet, else the room's row. A room being joined or left ignores clicks until that is done.
 */
class RoomSummaryPagedController(
        private val roomSummaryItemFactory: RoomSummaryItemFactory,
        private val displayMode: RoomListDisplayMode,
        private val isCompact: Boolean,
        private val fontScalePreferences: FontScalePreferences
) : PagedListEpoxyController<RoomSummary>() {

    var listener: RoomListListener? = null

    private var roomChangeMembershipStates: Map<String, ChangeMembershipState> = emptyMap()

    fun setRoomChangeMembershipStates(states: Map<String, ChangeMembershipState>) {
        roomChangeMembershipStates = states
        requestForcedModelBuild()
    }

    override fun buildItemModel(currentPosition: Int, item: RoomSummary?): EpoxyModel<*> {
        item ?: return RoomSummaryItemPlaceHolder_()
                .id(currentPosition)
                // Larger text than the normal size leaves room for one line of the latest event only.
                .useSingleLineForLastEvent(fontScalePreferences.getResolvedFontScaleValue() > NORMAL_FONT_SCALE)
        val inProgress = roomChangeMembershipStates[item.roomId]?.isInProgress() == true
        return roomSummaryItemFactory.create(item, emptySet(), displayMode, listener.takeUnless { inProgress }, isCompact = isCompact)
    }

    private companion object {
        const val NORMAL_FONT_SCALE = 1.0f
    }
}
