package im.vector.app.features.home.room.detail.timeline.helper

import im.vector.app.core.resources.UserPreferences
import org.gallarel.android.sdk.api.session.room.timeline.TimelineSettings
import javax.inject.Inject

/**
 * Makes the settings a room's timeline is opened with, from the user's preferences.
 */
class TimelineSettingsFactory @Inject constructor(
        private val userPreferences: UserPreferences
) {

    fun create(): TimelineSettings = TimelineSettings(initialSize = INITIAL_SIZE)

    private companion object {
        const val INITIAL_SIZE = 30
    }
}
