package im.vector.app.features.permalink

import android.content.Context
import android.net.Uri
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.navigation.Navigator

/**
 * Opens what a permalink (a matrix.to link) points at when the app can show it: a room of the
 * user's, at the linked event if any. The screen's [NavigationInterceptor] sees the room or user
 * first and may handle it itself. Anything else gives false, and the caller opens the link as a
 * plain web link.
 */
class PermalinkHandler(
        private val activeSessionHolder: ActiveSessionHolder,
        private val userPreferences: UserPreferences,
        private val navigator: Navigator
) {

    fun launch(context: Context, deepLink: String, navigationInterceptor: NavigationInterceptor? = null): Boolean {
        val path = MatrixToLink.parse(deepLink)?.path ?: return false
        val uri = Uri.parse(deepLink)
        val identifier = path.firstOrNull().orEmpty()
        val eventId = path.getOrNull(1)?.takeIf { it.startsWith("$") }
        return when {
            identifier.startsWith("@") -> navigationInterceptor?.navToMemberProfile(identifier, uri) == true
            identifier.startsWith("!") -> openRoom(context, identifier, eventId, uri, navigationInterceptor)
            else -> false
        }
    }

    private fun openRoom(context: Context, roomId: String, eventId: String?, uri: Uri, navigationInterceptor: NavigationInterceptor?): Boolean {
        if (navigationInterceptor?.navToRoom(roomId, eventId, uri) == true) return true
        // Only the user's own rooms open here; the app cannot show a room it has not joined.
        activeSessionHolder.getActiveSessionOrNull(startSync = false)?.getRoom(roomId) ?: return false
        navigator.openRoom(context, roomId, eventId)
        return true
    }
}
