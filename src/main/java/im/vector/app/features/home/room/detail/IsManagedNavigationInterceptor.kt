/*
 * Handles permalinks that point to the room already open in the fragment. navToRoom returns false
 * for any other room, and in a thread timeline also when viaServers differs from the fragment's
 * rootThreadEventId. Otherwise it shows a snackbar when no eventId is given, or asks the timeline
 * view model to navigate to that event, and then returns true. navToMemberProfile always opens the
 * member profile in the fragment and returns true.
 */
package im.vector.app.features.home.room.detail

import android.net.Uri
import com.fenlavel.chat.R
import im.vector.app.features.permalink.NavigationInterceptor

class IsManagedNavigationInterceptor(private val fragment: BeeperTimelineFragment) : NavigationInterceptor {

    override fun navToRoom(roomId: String?, eventId: String?, deepLink: Uri?, viaServers: String?): Boolean {
        if (roomId != fragment.timelineArgs.roomId) {
            return false
        }

        return if (fragment.isThreadTimeLine()) {
            if (viaServers != fragment.rootThreadEventId) {
                // not the same root thread
                return false
            }
            if (eventId == null) {
                val message = fragment.getString(R.string.navigate_to_thread_when_already_in_the_thread)
                fragment.showSnackWithMessage(message)
            } else {
                fragment.timelineViewModel.handle(
                    RoomDetailAction.NavigateToEvent(eventId, true)
                )
            }
            true
        } else {
            // In the main timeline, a non-null viaServers with threads enabled returns false
            // instead of moving within this room.
            if (viaServers != null && fragment.userPreferencesProvider.isThreadEnabled()) {
                // thread config is enabled, but we are in main timeline, redirect to thread instead
                return false
            }
            if (eventId == null) {
                val message = fragment.getString(R.string.navigate_to_room_when_already_in_the_room)
                fragment.showSnackWithMessage(message)
            } else {
                fragment.timelineViewModel.handle(
                    RoomDetailAction.NavigateToEvent(eventId, true)
                )
            }
            true
        }
    }

    override fun navToMemberProfile(userId: String, deepLink: Uri): Boolean {
        fragment.openRoomMemberProfile(userId)
        return true
    }
}
