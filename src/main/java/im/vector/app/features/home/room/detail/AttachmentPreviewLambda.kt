/*
 * Opens a preview screen for a composer attachment, but only when its data is previewable. It
 * builds AttachmentsPreviewArgs for that single item and launches the intent through the
 * fragment's attachment result launcher.
 */
package im.vector.app.features.home.room.detail

import app.chat.ui.ComposerMedia
import im.vector.app.features.attachments.isPreviewable
import im.vector.app.features.attachments.preview.AttachmentsPreviewActivity
import im.vector.app.features.attachments.preview.AttachmentsPreviewArgs
import kotlin.jvm.internal.Lambda
import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

class AttachmentPreviewLambda(
        private val fragment: NativeSMSRoomTimelineFragment,
) : Lambda<Unit>(1),
        (ComposerMedia) -> Unit {

    override fun invoke(media: ComposerMedia) {
        if (media.attachmentData.isPreviewable) {
            // True for every type except IMAGE. For example, a video gives true and an image gives
            // false.
            val compressible = media.attachmentData.type != ContentAttachmentData.Type.IMAGE
            // Is false only for an image whose compressMedia flag is set. Any non-image, or an
            // image with compressMedia off, gives true.
            val canCompress = compressible || !media.compressMedia
            val intent = AttachmentsPreviewActivity.newIntent(
                    fragment.requireContext(),
                    AttachmentsPreviewArgs(
                            listOf(media.attachmentData),
                            canCompress,
                            true,
                            compressible,
                    ),
            )
            // The result comes back through the fragment's launcher. This lambda does not handle
            // it.
            fragment.contentAttachmentActivityResultLauncher.launch(intent)
        }
    }
}
