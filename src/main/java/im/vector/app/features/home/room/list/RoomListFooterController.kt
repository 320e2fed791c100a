package im.vector.app.features.home.room.list

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.app.features.home.RoomListDisplayMode
import im.vector.app.features.home.room.filtered.FilteredRoomFooterItem
import im.vector.app.features.home.room.filtered.FilteredRoomFooterItem_
import javax.inject.Inject

/**
 * The end of the room list: under the rooms that match a filter, the button that creates a room
 * named after the filter.
 */
class RoomListFooterController @Inject constructor() : TypedEpoxyController<RoomListViewState>() {

    var listener: FilteredRoomFooterItem.Listener? = null

    override fun buildModels(data: RoomListViewState?) {
        if (data?.displayMode != RoomListDisplayMode.FILTERED) return
        FilteredRoomFooterItem_()
                .id("filter_footer")
                .listener(listener)
                .currentFilter(data.currentFilter)
                .addTo(this)
    }
}
