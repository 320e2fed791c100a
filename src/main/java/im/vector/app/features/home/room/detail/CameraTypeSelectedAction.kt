package im.vector.app.features.home.room.detail

import im.vector.app.features.attachments.AttachmentTypeSelectorView

/**
 * Handles when camera type is selected from attachment options.
 */
internal class CameraTypeSelectedAction(private val fragment: BeeperTimelineFragment) {
    operator fun invoke() {
        // Takes the same path as choosing the camera type in the attachment selector.
        fragment.onTypeSelected(AttachmentTypeSelectorView.Type.CAMERA)
    }
}
