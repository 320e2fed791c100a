package im.vector.app.features.permalink

import android.content.Context
import androidx.fragment.app.FragmentActivity
import im.vector.app.features.matrixto.OriginOfMatrixTo
import android.net.Uri
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.UserPreferences
import im.vector.app.features.navigation.Navigator

/**
 * Opens what a permalink (a matrix.to link) points at: a room of the user's, at the linked event
 * if any; a user, an alias or a room not joined in the matrix.to sheet. The screen's
 * [NavigationInterceptor] sees the room or user first and may handle it itself. Anything else
 * gives false, and the caller opens the link as a plain web link.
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
            identifier.startsWith("@") -> navigationInterceptor?.navToMemberProfile(identifier, uri) == true || openSheet(context, deepLink)
            identifier.startsWith("!") -> openRoom(context, identifier, eventId, uri, navigationInterceptor, deepLink)
            identifier.startsWith("#") -> openSheet(context, deepLink)
            else -> false
        }
    }

    private fun openRoom(context: Context, roomId: String, eventId: String?, uri: Uri, navigationInterceptor: NavigationInterceptor?, deepLink: String): Boolean {
        if (navigationInterceptor?.navToRoom(roomId, eventId, uri) == true) return true
        // Only the user's own rooms open here; a room not joined shows in the matrix.to sheet, which can join it.
        activeSessionHolder.getActiveSessionOrNull(startSync = false)?.getRoom(roomId) ?: return openSheet(context, deepLink)
        navigator.openRoom(context, roomId, eventId)
        return true
    }

    /** A user, an alias or a room not joined: the matrix.to sheet shows it (over [context], a screen with fragments). */
    private fun openSheet(context: Context, deepLink: String): Boolean {
        navigator.openMatrixToBottomSheet(context as? FragmentActivity ?: return false, deepLink, OriginOfMatrixTo.LINK)
        return true
    }
}
