package im.vector.app.features.permalink

import android.net.Uri

/**
 * Lets an implementer handle navigation events when opening permalinks.
 */
interface NavigationInterceptor {

    /**
     * @param deepLink The deep link that was used.
     * @return true if the permalink was consumed (you should not do anything more). False otherwise
     */
    fun navToMemberProfile(userId: String, deepLink: Uri): Boolean = false

    /**
     * @param deepLink The deep link that was used, or null if desired navigation does not originate from a deep link.
     * @return true if the permalink was consumed (you should not do anything more). False otherwise
     */
    fun navToRoom(roomId: String?, eventId: String?, deepLink: Uri? = null, homeServer: String? = null): Boolean = false
}
