package im.vector.app.features.devtools

import im.vector.app.core.platform.VectorViewModelAction

sealed interface RoomDevToolAction : VectorViewModelAction {
    object ExploreRoomState : RoomDevToolAction
    data class ShowSendForm(val isState: Boolean) : RoomDevToolAction
    object OnBackPressed : RoomDevToolAction
    data class CustomEventTypeChange(val type: String) : RoomDevToolAction
    data class CustomEventStateKeyChange(val stateKey: String) : RoomDevToolAction
    data class CustomEventContentChange(val content: String) : RoomDevToolAction
    data class SendCustomEvent(val isStateEvent: Boolean) : RoomDevToolAction
}
