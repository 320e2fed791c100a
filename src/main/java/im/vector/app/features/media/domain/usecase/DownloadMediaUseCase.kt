package im.vector.app.features.media.domain.usecase

import android.content.Context
import app.time.Clock
import im.vector.app.features.notifications.v2.BeeperNotifier
import org.gallarel.android.sdk.api.session.Session

/**
 * Saves a media file of the session to the device's downloads and tells the user through a notification.
 */
class DownloadMediaUseCase(
        private val appContext: Context,
        private val session: Session,
        private val beeperNotifier: BeeperNotifier,
        private val clock: Clock
)
