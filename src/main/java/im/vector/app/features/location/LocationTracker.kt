package im.vector.app.features.location

import android.content.Context
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.BuildMeta

/**
 * Follows the device's location for the location sharing screens and the live location service.
 */
class LocationTracker(
        private val context: Context,
        private val activeSessionHolder: ActiveSessionHolder,
        private val buildMeta: BuildMeta
)
