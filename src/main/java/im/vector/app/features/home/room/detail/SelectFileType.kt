/*
 * Callback that passes the file attachment type to the fragment's onTypeSelected on each call.
 */
package im.vector.app.features.home.room.detail

import im.vector.app.features.attachments.AttachmentTypeSelectorView

internal class SelectFileType(
    private val fragment: NativeSMSRoomTimelineFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.onTypeSelected(AttachmentTypeSelectorView.Type.FILE)
    }
}
