package im.vector.app.features.home.room.detail.timeline.helper

import im.vector.app.core.resources.ColorProvider
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * Gives the colour of a user or room in the timeline.
 */
class MatrixItemColorProvider @Inject constructor(
        private val vectorPreferences: VectorPreferences,
        private val colorProvider: ColorProvider
)
