/*
 * One-shot events the room list's view model sends to its screen: progress, failure, navigation to
 * a room, an SMS conversation or a link sheet, and completion.
 */
package im.vector.app.features.home.room.list

import app.sms.SmsConversationSummary
import im.vector.app.core.platform.VectorViewEvents
import org.gallarel.android.sdk.api.session.room.model.RoomSummary

/**
 * What the room list's view model tells its screen once.
 */
sealed interface RoomListViewEvents : VectorViewEvents {
    /**
     * The message defaults to null.
     */
    data class Loading(val message: CharSequence? = null) : RoomListViewEvents
    data class Failure(val throwable: Throwable) : RoomListViewEvents
    /**
     * isInviteAlreadyAccepted defaults to false.
     */
    data class SelectRoom(val roomSummary: RoomSummary, val isInviteAlreadyAccepted: Boolean = false) : RoomListViewEvents
    data class SelectSmsRoom(val conversationSummary: SmsConversationSummary) : RoomListViewEvents
    data class NavigateToMxToBottomSheet(val link: String) : RoomListViewEvents
    object Done : RoomListViewEvents
}
