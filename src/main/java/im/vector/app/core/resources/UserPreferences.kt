package im.vector.app.core.resources

import im.vector.app.features.settings.VectorPreferences

/**
 * The user's choices that the timeline and the permalink handler follow, read from the app's
 * preferences.
 */
class UserPreferences(private val vectorPreferences: VectorPreferences) {

    fun isThreadEnabled(): Boolean = vectorPreferences.areThreadMessagesEnabled()
}
