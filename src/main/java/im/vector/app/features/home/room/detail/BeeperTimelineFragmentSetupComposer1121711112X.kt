/*
 * Opens the attachments preview screen for a tapped composer media item, but only when its
 * attachment is previewable. The screen is launched through the fragment's content-attachment
 * result launcher, and other items are ignored.
 */
package im.vector.app.features.home.room.detail

import im.vector.app.features.attachments.isPreviewable
import im.vector.app.features.attachments.preview.AttachmentsPreviewActivity
import im.vector.app.features.attachments.preview.AttachmentsPreviewArgs
import app.chat.ui.ComposerMedia

internal class BeeperTimelineFragmentSetupComposer1121711112X(
    private val fragment: BeeperTimelineFragment
) : (ComposerMedia) -> Unit {
    override fun invoke(it: ComposerMedia) {
        if (it.attachmentData.isPreviewable) {
            // Only the single tapped attachment is previewed, and the flag passed is the inverse
            // of compressMedia.
            AttachmentsPreviewActivity
                .newIntent(
                    fragment.requireContext(),
                    AttachmentsPreviewArgs(
                        listOf(it.attachmentData),
                        !it.compressMedia
                    )
                )
                .let {
                    fragment.contentAttachmentActivityResultLauncher.launch(it)
                }
        }
    }
}
