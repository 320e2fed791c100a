/*
 * Turns the fragment's onContentAttachmentsReady into a function value for callers that take an
 * attachments callback.
 */
package im.vector.app.features.home.room.detail

import org.gallarel.android.sdk.api.session.content.ContentAttachmentData

private fun NativeSMSRoomTimelineFragment.contentAttachmentsReadyCallback(): (List<ContentAttachmentData>) -> Unit =
    this::onContentAttachmentsReady
