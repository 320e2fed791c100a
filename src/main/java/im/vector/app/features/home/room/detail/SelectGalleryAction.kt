/*
 * No-argument callback that passes the gallery attachment type to the fragment's onTypeSelected on
 * each call.
 */
package im.vector.app.features.home.room.detail

import im.vector.app.features.attachments.AttachmentTypeSelectorView

internal class SelectGalleryAction(
        private val fragment: BeeperTimelineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onTypeSelected(AttachmentTypeSelectorView.Type.GALLERY)
    }
}
