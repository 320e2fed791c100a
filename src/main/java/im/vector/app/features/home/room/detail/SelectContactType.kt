/*
 * Callback that passes the contact attachment type to the fragment's onTypeSelected each time it
 * runs.
 */
package im.vector.app.features.home.room.detail

import im.vector.app.features.attachments.AttachmentTypeSelectorView

internal class SelectContactType(
    private val fragment: NativeSMSRoomTimelineFragment,
) : () -> Unit {
    override operator fun invoke() {
        fragment.onTypeSelected(AttachmentTypeSelectorView.Type.CONTACT)
    }
}
