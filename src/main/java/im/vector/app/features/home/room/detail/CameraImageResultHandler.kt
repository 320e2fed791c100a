package im.vector.app.features.home.room.detail

import android.net.Uri
import im.vector.app.features.attachments.AttachmentsHelper

/**
 * Handles camera image result and passes it to attachments helper.
 */
internal class CameraImageResultHandler(private val fragment: BeeperTimelineFragment) {
    suspend operator fun invoke(uri: Uri?) {
        // A null uri is passed on as is, with no check in this handler.
        fragment.attachmentsHelper.onCameraImageResultWithUri(uri)
    }
}
