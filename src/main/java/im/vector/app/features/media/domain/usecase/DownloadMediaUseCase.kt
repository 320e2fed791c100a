package im.vector.app.features.media.domain.usecase

import android.content.Context
import app.time.Clock
import im.vector.app.core.utils.saveMedia
import im.vector.app.features.notifications.v2.BeeperNotifier
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.room.model.message.ImageContent

/**
 * Saves a media file of the session to the device's downloads and tells the user through a notification.
 */
class DownloadMediaUseCase(
        private val appContext: Context,
        private val session: Session,
        private val beeperNotifier: BeeperNotifier,
        private val clock: Clock
) {

    /** Saves the file of [media] (the session's copy, downloaded first) under its name in the shared Downloads. */
    suspend operator fun invoke(media: ImageContent): Result<Unit> = runCatching {
        val file = session.fileService().downloadFile(media)
        saveMedia(media.body, media.info?.mimeType, appContext, file, beeperNotifier, clock.epochMillis())
    }
}
