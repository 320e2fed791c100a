package im.vector.app.features.media

import im.vector.app.core.platform.VectorViewModelAction
import org.gallarel.android.sdk.api.session.room.uploads.UploadEvent

/** What the media viewer asks of its view model. */
sealed class VectorAttachmentViewerAction : VectorViewModelAction {
    /** Save [media]'s file to the device's downloads. */
    data class DownloadMedia(val media: UploadEvent) : VectorAttachmentViewerAction()
}
