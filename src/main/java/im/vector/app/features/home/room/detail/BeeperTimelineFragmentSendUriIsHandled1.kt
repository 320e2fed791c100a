/*
 * Passes ready content attachments, unchanged and in order, to the fragment's
 * onContentAttachmentsReady, so the list can be supplied as a callback.
 */
package im.vector.app.features.home.room.detail

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

internal class BeeperTimelineFragmentSendUriIsHandled1(
    private val receiver: BeeperTimelineFragment
) : (List<ContentAttachmentData>) -> Unit {
    override fun invoke(attachments: List<ContentAttachmentData>) {
        receiver.onContentAttachmentsReady(attachments)
    }
}
