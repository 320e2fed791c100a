package im.vector.app.features.home.room.detail.timeline.style

import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * Gives the timeline's layout settings, from the user's [vectorPreferences].
 */
class TimelineLayoutSettingsProvider @Inject constructor(private val vectorPreferences: VectorPreferences)
