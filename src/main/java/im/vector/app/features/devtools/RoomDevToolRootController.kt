/*
 * Builds three fixed rows, each carrying the action it sends to the listener when clicked.
 */
package im.vector.app.features.devtools

import com.airbnb.epoxy.EpoxyController
import com.fenlavel.chat.R
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.userdirectory.ActionItem_
import javax.inject.Inject

/**
 * The first page of the room developer tools: explore the room's state, send an event or a state event.
 */
class RoomDevToolRootController @Inject constructor(
        private val stringProvider: StringProvider
) : EpoxyController() {

    var interactionListener: InteractionListener? = null

    override fun buildModels() {
        entry("explore", R.string.dev_tools_explore_room_state, RoomDevToolAction.ExploreRoomState)
        // The two send entries differ only in isState, which picks the form with or without a
        // state key field.
        entry("send", R.string.dev_tools_send_custom_event, RoomDevToolAction.ShowSendForm(isState = false))
        entry("send_state", R.string.dev_tools_send_state_event, RoomDevToolAction.ShowSendForm(isState = true))
    }

    /**
     * The action is captured when the rows are built, while the listener is read on click. With no
     * listener set, the click does nothing.
     */
    private fun entry(id: String, titleRes: Int, action: RoomDevToolAction) {
        ActionItem_()
                .id(id)
                .title(stringProvider.getString(titleRes))
                .clickAction { interactionListener?.processAction(action) }
                .addTo(this)
    }

    /**
     * Also implemented by the send form page, which reuses this interface for its own rows.
     */
    interface InteractionListener {
        fun processAction(action: RoomDevToolAction)
    }
}
