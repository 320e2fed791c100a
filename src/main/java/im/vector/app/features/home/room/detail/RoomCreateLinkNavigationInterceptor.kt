/*
 * Handles every room link by finishing the hosting activity and returning false, whatever room,
 * event or link it is given.
 */
package im.vector.app.features.home.room.detail

import android.net.Uri
import im.vector.app.features.permalink.NavigationInterceptor

class RoomCreateLinkNavigationInterceptor(val fragment: BeeperTimelineFragment) : NavigationInterceptor {

    override fun navToRoom(roomId: String?, eventId: String?, deepLink: Uri?, viaServers: String?): Boolean {
        fragment.requireActivity().finish()
        return false
    }
}
