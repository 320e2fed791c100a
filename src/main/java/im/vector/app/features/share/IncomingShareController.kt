/*
 * Builds the share screen's list from view state. It filters the rooms by the search text and
 * renders each match as a row whose tap goes to the callback.
 */
package im.vector.app.features.share

import app.epoxy.items.NoResultItem
import com.airbnb.epoxy.TypedEpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.home.room.list.RoomSummaryItemFactory
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * The rooms whose name holds the searched text, each a row to share to; a line when none does.
 */
class IncomingShareController(
        private val roomSummaryItemFactory: RoomSummaryItemFactory,
        private val stringProvider: StringProvider
) : TypedEpoxyController<IncomingShareViewState>() {

    interface Callback {
        fun onRoomClicked(roomSummary: RoomSummary)
    }

    /**
     * The fragment sets this while its view exists; with none set, taps do nothing.
     */
    var callback: Callback? = null

    override fun buildModels(data: IncomingShareViewState?) {
        data ?: return
        // Rooms without a display name are matched on their id. The match ignores case, and the
        // empty filter matches every room; for example, filter "dev" keeps "Dev Team".
        val rooms = data.roomSummaries.filter { (it.displayName ?: it.roomId).contains(data.filter, ignoreCase = true) }
        if (rooms.isEmpty()) {
            NoResultItem()
                    .textId("no_result")
                    .setText(stringProvider.getString(R.string.no_result_placeholder))
                    .addTo(this)
        } else {
            rooms.forEach { roomSummary ->
                roomSummaryItemFactory.createShareRoomItem(roomSummary) { callback?.onRoomClicked(it) }.addTo(this)
            }
        }
    }
}
