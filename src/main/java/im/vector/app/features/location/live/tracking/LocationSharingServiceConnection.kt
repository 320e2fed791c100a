package im.vector.app.features.location.live.tracking

import android.content.Context
import im.vector.app.core.di.ActiveSessionHolder

/**
 * The app's link to the live location sharing service.
 */
class LocationSharingServiceConnection(
        private val context: Context,
        private val activeSessionHolder: ActiveSessionHolder
)
