/*
 * Callback that passes the camera attachment type to the fragment's onTypeSelected on each call.
 */
package im.vector.app.features.home.room.detail

import im.vector.app.features.attachments.AttachmentTypeSelectorView

internal class SelectCameraType(
    private val fragment: NativeSMSRoomTimelineFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.onTypeSelected(AttachmentTypeSelectorView.Type.CAMERA)
    }
}
