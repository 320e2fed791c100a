/*
 * The actions the room list sends to its view model, each carrying the ids, summaries or values it
 * needs. DeleteAllLocalRoom is the only one that carries no data.
 */
package im.vector.app.features.home.room.list

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.room.notification.RoomNotificationState

/**
 * What the room list asks of its view model.
 */
sealed interface RoomListAction : VectorViewModelAction {
    /** Opens [roomSummary]; [nativeSmsEnabled] is the native SMS feature flag as the list read it. */
    data class SelectRoom(val roomSummary: RoomSummary, val nativeSmsEnabled: Boolean) : RoomListAction
    /**
     * Carries the text to filter room names with.
     */
    data class FilterWith(val filter: String) : RoomListAction
    /**
     * Sets the notification state of the room with id roomId.
     */
    data class ChangeRoomNotificationState(val roomId: String, val notificationState: RoomNotificationState) : RoomListAction
    /**
     * Names the tag to toggle on the room.
     */
    data class ToggleTag(val roomId: String, val tag: String) : RoomListAction
    data class SetMarkedUnread(val roomId: String, val markedUnread: Boolean) : RoomListAction
    data class LeaveRoom(val roomId: String) : RoomListAction
    /**
     * The name is optional and may be null.
     */
    data class JoinSuggestedRoom(val roomId: String, val name: String?) : RoomListAction
    data class ShowRoomDetails(val roomId: String, val name: String?) : RoomListAction
    /**
     * Carries the whole summary rather than only the room id.
     */
    data class AcceptInvitation(val roomSummary: RoomSummary) : RoomListAction
    data class RejectInvitation(val roomSummary: RoomSummary) : RoomListAction
    /**
     * Carries no data, so a single object serves every use.
     */
    object DeleteAllLocalRoom : RoomListAction
}
