package im.vector.app.features.location.live.tracking

import android.content.Context
import app.time.Clock
import im.vector.app.core.resources.StringProvider
import im.vector.app.features.notifications.NotificationActionIds
import javax.inject.Inject

/**
 * The notification of the live location sharing service. Its callers in the tree only construct it.
 */
class LiveLocationNotificationBuilder @Inject constructor(
        private val context: Context,
        private val stringProvider: StringProvider,
        private val clock: Clock,
        private val actionIds: NotificationActionIds,
)
