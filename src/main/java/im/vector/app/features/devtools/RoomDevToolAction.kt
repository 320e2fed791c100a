/*
 * The actions the room developer tool pages send to their shared view model: moving between pages,
 * editing the draft event field by field, sending it, and going back.
 */
package im.vector.app.features.devtools

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.events.model.Event

sealed interface RoomDevToolAction : VectorViewModelAction {
    object ExploreRoomState : RoomDevToolAction
    /**
     * Sent when a row of the state event list is clicked.
     */
    data class EditStateEvent(val event: Event) : RoomDevToolAction
    data class ShowSendForm(val isState: Boolean) : RoomDevToolAction
    object OnBackPressed : RoomDevToolAction
    data class CustomEventTypeChange(val type: String) : RoomDevToolAction
    data class CustomEventStateKeyChange(val stateKey: String) : RoomDevToolAction
    data class CustomEventContentChange(val content: String) : RoomDevToolAction
    data class SendCustomEvent(val isStateEvent: Boolean) : RoomDevToolAction
}
